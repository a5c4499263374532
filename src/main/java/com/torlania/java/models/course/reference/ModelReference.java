/*
 * Holds one reference entry that Gson fills from JSON, where the "title" and "file" keys map to
 * referenceName and referenceFile; only the selection flag can change after construction.
 */
package com.torlania.java.models.course.reference;

import com.google.gson.annotations.SerializedName;

public class ModelReference {

    @SerializedName("index")
    public final String index;
    @SerializedName("title")
    public final String referenceName;
    @SerializedName("file")
    public final String referenceFile;
    /**
     * Nested entries use ModelReferenceIndex, which can itself nest further.
     */
    @SerializedName("sublist")
    public final ModelReferenceIndex[] sublist;

    public boolean isSelected = false;

    public ModelReference(String index, String referenceName, String referenceFile, ModelReferenceIndex[] sublist) {
        this.index = index;
        this.referenceName = referenceName;
        this.referenceFile = referenceFile;
        this.sublist = sublist;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
