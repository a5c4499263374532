package com.torlania.java.models.signup;

/**
 * One avatar the user can pick: its number as text and whether it is the chosen one.
 */
public class AvatarData {

    private String avatar;
    private boolean selected;

    public String getAvatar() {
        return avatar;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
