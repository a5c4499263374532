/*
 * Stand-in for Realm (io.realm), whose native library does not load on the JVM: an in-memory
 * store with only the members that the app calls.
 */
package io.realm;

/**
 * The accessors that Realm's build step gives the stored class; the class implements them on its
 * own fields.
 */
public interface com_torlania_java_models_course_description_ModelDescriptionRealmProxyInterface {

    RealmList realmGet$description();
    String realmGet$title();
    void realmSet$description(RealmList description);
    void realmSet$title(String title);
}
