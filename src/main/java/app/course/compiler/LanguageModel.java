/*
 * Holds one programming language entry that Gson fills from JSON, with each field bound to the
 * snake_case key named in its SerializedName annotation.
 */
package app.course.compiler;

import com.google.gson.annotations.SerializedName;

public class LanguageModel {

    @SerializedName("language_id")
    public Integer languageId;

    @SerializedName("language_name")
    public String languageName;

    @SerializedName("server_lang")
    public String serverLang;

    @SerializedName("version")
    public String version;

    @SerializedName("folder_name")
    public String folderName;

    @SerializedName("extension")
    public String extension;

    @SerializedName("example")
    public String example;

    /**
     * Sets every field except languageId, which stays null on objects built here.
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
