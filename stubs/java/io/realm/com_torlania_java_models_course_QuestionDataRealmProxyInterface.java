/*
 * Stand-in for Realm (io.realm), whose native library does not load on the JVM: an in-memory
 * store with only the members that the app calls.
 */
package io.realm;

/**
 * The accessors that Realm's build step gives the stored class; the class implements them on its
 * own fields.
 */
public interface com_torlania_java_models_course_QuestionDataRealmProxyInterface {

    String realmGet$infoText();
    void realmSet$infoText(String infoText);
    String realmGet$questionType();
    void realmSet$questionType(String questionType);
    RealmList realmGet$highlightData();
    void realmSet$highlightData(RealmList highlightData);
    String realmGet$url();
    void realmSet$url(String url);
    String realmGet$data();
    void realmSet$data(String data);
}
