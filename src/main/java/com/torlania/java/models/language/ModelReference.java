package com.torlania.java.models.language;

import java.io.Serializable;

/**
 * The reference archive to download for a language: its path, whether the language has programs,
 * and the language's id and name. It is Serializable because a list of them travels as an Intent
 * extra.
 */
public class ModelReference implements Serializable {

    private String zipPath;
    private boolean isProgram;
    private int languageId;
    private String languageName;

    public ModelReference(String zipPath, boolean isProgram, int languageId, String languageName) {
        this.zipPath = zipPath;
        this.isProgram = isProgram;
        this.languageId = languageId;
        this.languageName = languageName;
    }

    public String getZipPath() {
        return zipPath;
    }

    public int getLanguageId() {
        return languageId;
    }

    public String getLanguageName() {
        return languageName;
    }
}
