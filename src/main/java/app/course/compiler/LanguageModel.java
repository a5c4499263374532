package app.course.compiler;

import e.k.c.y.b;

/**
 * One compiler language entry. Each field maps to the key named in its annotation.
 */
public class LanguageModel {

    @b("language_id")
    public Integer languageId;

    @b("language_name")
    public String languageName;

    @b("server_lang")
    public String serverLang;

    @b("version")
    public String version;

    @b("folder_name")
    public String folderName;

    @b("extension")
    public String extension;

    @b("example")
    public String example;

    /**
     * This constructor does not set languageId, so it stays null.
     */
    public LanguageModel(String languageName, String serverLang, String version, String folderName, String extension, String example) {
        this.languageName = languageName;
        this.serverLang = serverLang;
        this.version = version;
        this.folderName = folderName;
        this.extension = extension;
        this.example = example;
    }
}
