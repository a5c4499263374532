/*
 * Realm-stored, Serializable profile picture option. It holds an id primary key, a type saying
 * whether the picture is bundled, taken by camera or picked from the gallery, and a selected flag.
 * The path, avatar and imageId fields describe the picture's source.
 */
package com.torlania.java.models.settings.profile;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class ModelProfilePicture extends RealmObject implements Serializable {
    /**
     * These strings are used as field names in Realm queries. They must match the fields id and
     * isSelected exactly, or queries built with them fail at run time.
     */
    public static final String COLUMN_KEY = "id";
    public static final String COLUMN_IS_SELECTED = "isSelected";
    /**
     * The allowed values for type.
     */
    public static final int TYPE_PICTURE = 1;
    public static final int TYPE_CAMERA = 2;
    public static final int TYPE_GALLERY = 3;

    @PrimaryKey
    public int id;
    public int type;
    public boolean isSelected;
    public String path;
    public String avatar;
    public int imageId;

    public ModelProfilePicture() {
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(int id){
        this.id = id;
    }

    public int getId(){
        return id;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
