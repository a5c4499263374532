package com.torlania.java.models.course;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

/**
 * A highlighted term in lesson text, with its title, explanation and an optional image URL. It is
 * stored by Realm and parcelled inside the highlight list of a QuestionData.
 */
public class HighlightData extends RealmObject implements Parcelable {

    public String keyTitle;
    public String data;
    public String image;

    public HighlightData() {
    }

    public HighlightData(Parcel parcel) {
        keyTitle = parcel.readString();
        data = parcel.readString();
        image = parcel.readString();
    }

    public String getKeyTitle() {
        return keyTitle;
    }

    public String getData() {
        return data;
    }

    public String getImage() {
        return image;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(keyTitle);
        dest.writeString(data);
        dest.writeString(image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HighlightData> CREATOR = new Creator<HighlightData>() {
        @Override
        public HighlightData createFromParcel(Parcel source) {
            return new HighlightData(source);
        }

        @Override
        public HighlightData[] newArray(int size) {
            return new HighlightData[size];
        }
    };
}
