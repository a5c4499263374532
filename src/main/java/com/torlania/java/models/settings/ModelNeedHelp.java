package com.torlania.java.models.settings;

/**
 * Request body of the "need help" form: the user's contact details, message, client and country.
 */
public class ModelNeedHelp {

    private String name;
    private String email;
    private String phone;
    private String message;
    private String client;
    private String country;

    public ModelNeedHelp(String name, String email, String phone, String message, String client, String country) {
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.message = message;
        this.client = client;
        this.country = country;
    }
}
