package com.torlania.java.models.course.description;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The descriptions of one language, stored in Realm with one row per language.
 */
public class ModelLanguageDescriptions extends RealmObject {

    @PrimaryKey
    public int languageId;
    public RealmList<ModelDescription> description;

    public ModelLanguageDescriptions() {
    }

    public RealmList<ModelDescription> getDescription() {
        return description;
    }
}
