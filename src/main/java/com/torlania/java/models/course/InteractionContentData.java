/*
 * Pairs writeToParcel with the Parcel constructor. The constructor reads back ten strings, one int
 * and nine lists in exactly the order they were written, so a field added to one must be added at
 * the same place in the other. A copy rebuilt from a parcel is built with new and filled with new
 * RealmLists, so it is not a row attached to the database, and changing it writes nothing to
 * Realm.
 */
package com.torlania.java.models.course;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * One interaction or quiz question, such as fill in the blanks, multiple choice, true or false,
 * match or rearrange, with its options, answers and explanations. Stored by Realm and passed
 * between screens as a Parcelable.
 */
public class InteractionContentData extends RealmObject implements Parcelable {

    public String type;
    public String fibType;
    public String questionText;
    public String code;
    public String content;
    public String output;
    public String answerText;
    public String optionType;
    public String correctExplanation;
    public String incorrectExplanation;
    public int answerIndex;
    public RealmList<QuestionData> componentData;
    public RealmList<QuestionData> questionData;
    public RealmList<String> option;
    public RealmList<Integer> multiAnswer;
    public RealmList<String> tapOption;
    public RealmList<Integer> answerList;
    public RealmList<String> lhs;
    public RealmList<String> rhs;
    public RealmList<String> answerPairs;

    /**
     * Realm needs a public no-argument constructor. The Parcel constructor below is the one
     * CREATOR calls.
     */
    public InteractionContentData() {
    }

    /**
     * Each read must sit at the same position as its write in writeToParcel. If two string reads
     * were swapped, type would silently receive the fibType value.
     */
    public InteractionContentData(Parcel parcel) {
        type = parcel.readString();
        fibType = parcel.readString();
        questionText = parcel.readString();
        code = parcel.readString();
        content = parcel.readString();
        output = parcel.readString();
        answerText = parcel.readString();
        optionType = parcel.readString();
        correctExplanation = parcel.readString();
        incorrectExplanation = parcel.readString();
        // The only int, read between the strings and the lists, just as it was written.
        answerIndex = parcel.readInt();
        // readList adds into the list it is given, so each list is created first. These lists are
        // unmanaged RealmLists.
        componentData = new RealmList<>();
        // QuestionData elements are read with their own class loader so that their class can be
        // found when unparcelled. The String and Integer lists use the loaders of those classes.
        parcel.readList(componentData, QuestionData.class.getClassLoader());
        questionData = new RealmList<>();
        parcel.readList(questionData, QuestionData.class.getClassLoader());
        option = new RealmList<>();
        parcel.readList(option, String.class.getClassLoader());
        multiAnswer = new RealmList<>();
        parcel.readList(multiAnswer, Integer.class.getClassLoader());
        tapOption = new RealmList<>();
        parcel.readList(tapOption, String.class.getClassLoader());
        answerList = new RealmList<>();
        parcel.readList(answerList, Integer.class.getClassLoader());
        lhs = new RealmList<>();
        parcel.readList(lhs, String.class.getClassLoader());
        rhs = new RealmList<>();
        parcel.readList(rhs, String.class.getClassLoader());
        answerPairs = new RealmList<>();
        parcel.readList(answerPairs, String.class.getClassLoader());
    }

    public String getType() {
        return type;
    }

    public String getFibType() {
        return fibType;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getOutput() {
        return output;
    }

    public String getAnswerText() {
        return answerText;
    }

    public String getOptionType() {
        return optionType;
    }

    public String getCorrectExplanation() {
        return correctExplanation;
    }

    public String getIncorrectExplanation() {
        return incorrectExplanation;
    }

    public int getAnswerIndex() {
        return answerIndex;
    }

    public RealmList<QuestionData> getComponentData() {
        return componentData;
    }

    public RealmList<QuestionData> getQuestionData() {
        return questionData;
    }

    public RealmList<String> getOption() {
        return option;
    }

    public RealmList<Integer> getMultiAnswer() {
        return multiAnswer;
    }

    public RealmList<String> getTapOption() {
        return tapOption;
    }

    public RealmList<Integer> getAnswerList() {
        return answerList;
    }

    public RealmList<String> getLhs() {
        return lhs;
    }

    public RealmList<String> getRhs() {
        return rhs;
    }

    public RealmList<String> getAnswerPairs() {
        return answerPairs;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(fibType);
        dest.writeString(questionText);
        dest.writeString(code);
        dest.writeString(content);
        dest.writeString(output);
        dest.writeString(answerText);
        dest.writeString(optionType);
        dest.writeString(correctExplanation);
        dest.writeString(incorrectExplanation);
        dest.writeInt(answerIndex);
        // writeList passes each element to writeValue, which accepts Strings, Integers and
        // Parcelables, among other types.
        dest.writeList(componentData);
        dest.writeList(questionData);
        dest.writeList(option);
        dest.writeList(multiAnswer);
        dest.writeList(tapOption);
        dest.writeList(answerList);
        dest.writeList(lhs);
        dest.writeList(rhs);
        dest.writeList(answerPairs);
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    /**
     * Parcelable requires this public static CREATOR, which rebuilds the object through the Parcel
     * constructor.
     */
    public static final Creator<InteractionContentData> CREATOR = new Creator<InteractionContentData>() {
        @Override
        public InteractionContentData createFromParcel(Parcel source) {
            return new InteractionContentData(source);
        }

        @Override
        public InteractionContentData[] newArray(int size) {
            // Returns an array of the given size, filled with nulls.
            return new InteractionContentData[size];
        }
    };
}
