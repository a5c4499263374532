/*
 * Holds a title and a list of description strings as a Realm object filled by Gson from the
 * "title" and "description" keys. The public getters and setters go through the
 * realmGet$/realmSet$ pair, so a Realm proxy can supply stored values in place of the fields.
 */
package com.torlania.java.models.course.description;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_torlania_java_models_course_description_ModelDescriptionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ModelDescription extends RealmObject implements com_torlania_java_models_course_description_ModelDescriptionRealmProxyInterface {
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public RealmList<String> description;

    /**
     * Leaves description null until Gson or setDescription supplies a list, so callers of
     * getDescription must handle null.
     */
    public ModelDescription() {
        // Lets a Realm proxy subclass bind its object context.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public RealmList<String> getDescription() {
        return realmGet$description();
    }

    public void setDescription(RealmList<String> description) {
        realmSet$description(description);
    }

    /**
     * On a plain instance these accessors read and write the public fields directly.
     */
    @Override
    public RealmList realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$description(RealmList description) {
        this.description = description;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
