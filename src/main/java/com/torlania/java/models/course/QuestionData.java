/*
 * Holds one question's content (info text, question type, highlight list, url and data) as a Realm
 * object that Gson fills from JSON and that can pass between Android components as a Parcelable.
 * Every public getter and setter goes through the matching realmGet$/realmSet$ pair, so a Realm
 * proxy subclass that overrides those pairs can serve stored values while a plain instance just
 * uses the fields. writeToParcel and the Parcel constructor must handle the five values in the
 * same order: info text, type, highlight list, url, data.
 */
package com.torlania.java.models.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_torlania_java_models_course_QuestionDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class QuestionData extends RealmObject implements Parcelable, com_torlania_java_models_course_QuestionDataRealmProxyInterface {
    @SerializedName("info_text")
    public String infoText;
    @SerializedName("question_type")
    public String questionType;
    /**
     * The JSON key "highlight" fills highlightData; the other keys differ from their field names
     * only by underscores or not at all.
     */
    @SerializedName("highlight")
    public RealmList<HighlightData> highlightData;
    @SerializedName("url")
    public String url;
    @SerializedName("data")
    public String data;

    /**
     * Starts with no highlight list, so one exists only after a setter, Gson or the Parcel
     * constructor supplies it.
     */
    public QuestionData() {
        // Lets a Realm proxy subclass bind its object context.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$highlightData(null);
    }

    public String getInfoText() {
        return realmGet$infoText();
    }

    public void setInfoText(String infoText) {
        realmSet$infoText(infoText);
    }

    public String getQuestionType() {
        return realmGet$questionType();
    }

    public void setQuestionType(String questionType) {
        realmSet$questionType(questionType);
    }

    public RealmList<HighlightData> getHighlightData() {
        return realmGet$highlightData();
    }

    public void setHighlightData(RealmList<HighlightData> highlightData) {
        realmSet$highlightData(highlightData);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }


    public String getData() {
        return realmGet$data();
    }

    public void setData(String data) {
        realmSet$data(data);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$infoText());
        dest.writeString(realmGet$questionType());
        // A null list is written as a null marker, which the Parcel constructor reads back into
        // its fresh, still empty list.
        dest.writeList(realmGet$highlightData());
        dest.writeString(realmGet$url());
        dest.writeString(realmGet$data());
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; reordering either side shifts
     * every later value into the wrong field.
     */
    public QuestionData(Parcel parcel) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$highlightData(null);
        realmSet$infoText(parcel.readString());
        realmSet$questionType(parcel.readString());
        // readList appends into an existing list, so a new RealmList has to be in place before
        // reading, and the null set above would not do.
        realmSet$highlightData(new RealmList<>());
        parcel.readList(realmGet$highlightData(), HighlightData.class.getClassLoader());
        realmSet$url(parcel.readString());
        realmSet$data(parcel.readString());
    }

    /**
     * Android finds this static field by name to rebuild instances; newArray returns an array of
     * the requested size with every slot null.
     */
    public static final Creator<QuestionData> CREATOR = new Creator<QuestionData>() {
        @Override
        public QuestionData createFromParcel(Parcel source) {
            return new QuestionData(source);
        }

        @Override
        public QuestionData[] newArray(int size) {
            return new QuestionData[size];
        }
    };


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * On a plain instance these accessors read and write the public fields directly; the public
     * getters and setters all call through them.
     */
    @Override
    public String realmGet$infoText() {
        return infoText;
    }

    @Override
    public void realmSet$infoText(String infoText) {
        this.infoText = infoText;
    }

    @Override
    public String realmGet$questionType() {
        return questionType;
    }

    @Override
    public void realmSet$questionType(String questionType) {
        this.questionType = questionType;
    }

    @Override
    public RealmList realmGet$highlightData() {
        return highlightData;
    }

    @Override
    public void realmSet$highlightData(RealmList highlightData) {
        this.highlightData = highlightData;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public String realmGet$data() {
        return data;
    }

    @Override
    public void realmSet$data(String data) {
        this.data = data;
    }
}
