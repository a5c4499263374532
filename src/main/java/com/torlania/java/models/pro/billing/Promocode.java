/*
 * Data holder that Gson maps to and from JSON, with each field bound to its JSON key by
 * @SerializedName. Three constructors fill different subsets of the fields.
 */
package com.torlania.java.models.pro.billing;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class Promocode {
    @SerializedName("promocode")
    public String promocode;
    @SerializedName("email")
    public String email;
    @SerializedName("client")
    public String client;
    /**
     * The JSON key trial_period fills isTrialPeriod, so the getter and setter keep the plain
     * trialPeriod wording.
     */
    @SerializedName("trial_period")
    public boolean isTrialPeriod;

    public Promocode(String promocode, String email) {
        this.promocode = promocode;
        this.email = email;
    }

    public String getClient() {
        return client;
    }

    public String getEmail() {
        return email;
    }

    public String getPromocode() {
        return promocode;
    }

    public boolean isTrialPeriod() {
        return isTrialPeriod;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPromocode(String promocode) {
        this.promocode = promocode;
    }

    public void setTrialPeriod(boolean trialPeriod) {
        isTrialPeriod = trialPeriod;
    }

    public Promocode(String promocode) {
        this.promocode = promocode;
    }
    /**
     * This is the only constructor that sets client. The other two leave it null until setClient
     * is called.
     */
    public Promocode(String promocode,boolean isTrialPeriod){
        this.promocode=promocode;
        this.isTrialPeriod=isTrialPeriod;
        // Locale.ROOT keeps the result ANDROID on every device. Under a Turkish locale, for
        // example, the i would otherwise become a dotted capital İ.
        client = "android".toUpperCase(Locale.ROOT);
    }
}
