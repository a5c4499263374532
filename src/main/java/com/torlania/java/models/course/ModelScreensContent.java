package com.torlania.java.models.course;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * One screen of a lesson subtopic: either a list of info content or a single interaction. Stored
 * by Realm.
 */
public class ModelScreensContent extends RealmObject {

    public String uriKey;
    public RealmList<InfoContentData> infoContentData;
    public InteractionContentData interactionContentData;

    public ModelScreensContent() {
    }

    public String getUriKey() {
        return uriKey;
    }

    public RealmList<InfoContentData> getInfoContentData() {
        return infoContentData;
    }

    public InteractionContentData getInteractionContentData() {
        return interactionContentData;
    }
}
