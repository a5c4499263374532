/*
 * Represents one node of a reference tree (title, index, file and child nodes), filled by Gson and
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle title, index, file, then sublist in that order, and the children are written and rebuilt
 * recursively through this same class and its CREATOR.
 */
package com.torlania.java.models.course.reference;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModelReferenceIndex implements Parcelable {

    @SerializedName("title")
    public String title;
    @SerializedName("index")
    public String index;
    @SerializedName("file")
    public String file;
    @SerializedName("sublist")
    public ModelReferenceIndex[] sublist;

    public ModelReferenceIndex(Parcel in) {
        title = in.readString();
        index = in.readString();
        file = in.readString();
        // createTypedArray returns null when a null array was written, so a missing sublist comes
        // back as null rather than as an empty array.
        sublist = in.createTypedArray(ModelReferenceIndex.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(index);
        dest.writeString(file);
        // Each child is written by its own writeToParcel, so the whole subtree goes into the
        // parcel.
        dest.writeTypedArray(sublist, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ModelReferenceIndex> CREATOR = new Creator<ModelReferenceIndex>() {
        @Override
        public ModelReferenceIndex createFromParcel(Parcel source) {
            return new ModelReferenceIndex(source);
        }

        @Override
        public ModelReferenceIndex[] newArray(int size) {
            return new ModelReferenceIndex[size];
        }
    };
}
