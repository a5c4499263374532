package com.torlania.java.models.course;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * One item of a bullet or numbered list in a lesson screen: its text, its audio and the terms
 * highlighted in it. Stored by Realm.
 */
public class ListHighlightData extends RealmObject {

    public String data;
    public String audio;
    @SerializedName("highlight")
    public RealmList<HighlightData> highlightData;

    public ListHighlightData() {
    }

    public String getData() {
        return data;
    }

    public String getAudio() {
        return audio;
    }

    public RealmList<HighlightData> getHighlightData() {
        return highlightData;
    }
}
