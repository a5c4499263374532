/*
 * Keeps the user's account details and per-language progress as plain fields, filled by setters or
 * by parsing. Nothing here validates the values or links the fields to each other.
 */
package com.torlania.java.models.signup;

import com.torlania.java.models.progresssync.LanguageItem;

import java.util.List;

/**
 * The logged-in user's data as the server sends it. It is kept as JSON in the preferences row
 * whose key is "user".
 */
public class LoginData {

    private String userid;
    private String name;
    private String email;
    private String token;
    private String profilePics;
    private String signinMode;
    private boolean active;
    private boolean premium;
    private String avatar;
    /**
     * Like active, premium and uniqueId, this field has a setter but no getter. Its value is
     * stored and serialized with the object but never read back through methods.
     */
    private String password;
    private int uniqueId;
    private int student;
    /**
     * Null until set or parsed. Each item is a Serializable LanguageItem, so the list's contents
     * can travel in an Intent extra as well.
     */
    private List<LanguageItem> userCurrentStatus;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getProfilePics() {
        return profilePics;
    }

    public void setProfilePics(String profilePics) {
        this.profilePics = profilePics;
    }

    public String getSigninMode() {
        return signinMode;
    }

    public void setSigninMode(String signinMode) {
        this.signinMode = signinMode;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUniqueId(int uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * An int, so it reads as 0 when never set or missing, never as null.
     */
    public int getStudent() {
        return student;
    }

    public void setStudent(int student) {
        this.student = student;
    }

    public List<LanguageItem> getUserCurrentStatus() {
        return userCurrentStatus;
    }

    /**
     * Stores the caller's list itself, not a copy. Later changes to that list show here, and the
     * getter hands out the same list.
     */
    public void setUserCurrentStatus(List<LanguageItem> userCurrentStatus) {
        this.userCurrentStatus = userCurrentStatus;
    }
}
