package com.torlania.java.models.certificate;

/**
 * The user, name, course and date printed on a requested certificate.
 */
public class CertificateData {
    private String userId;
    private String name;
    private int languageId;
    private String date;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
