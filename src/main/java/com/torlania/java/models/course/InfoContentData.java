/*
 * Realm model for one block of an info screen, filled from server JSON by Gson. type names the
 * kind of block, and the other fields carry whichever data that kind uses. Only type, code,
 * content and output have setters.
 */
package com.torlania.java.models.course;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * One piece of an info screen, such as a header, image, code block, output or highlighted text,
 * shown in batches by display order. Stored by Realm.
 */
public class InfoContentData extends RealmObject {

    public String type;
    public String data;
    public String url;
    public String code;
    public String audio;
    public String content;
    public String output;
    /**
     * An int, so a block whose JSON leaves it out reads as 0 and sorts first.
     */
    public int displayOrder;
    public RealmList<String> codeParts;
    /**
     * Filled from the JSON key highlight, not highlightData. listHighlightData below has no such
     * mapping and uses its own name.
     */
    @SerializedName("highlight")
    public RealmList<HighlightData> highlightData;
    public RealmList<ListHighlightData> listHighlightData;

    /**
     * Realm and Gson both build the object through this no-argument constructor.
     */
    public InfoContentData() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public String getUrl() {
        return url;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAudio() {
        return audio;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOutput() {
        return output;
    }

    public void setOutput(String output) {
        this.output = output;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public RealmList<String> getCodeParts() {
        return codeParts;
    }

    public RealmList<HighlightData> getHighlightData() {
        return highlightData;
    }

    public RealmList<ListHighlightData> getListHighlightData() {
        return listHighlightData;
    }
}
