/*
 * Stand-in for Realm (io.realm), whose native library does not load on the JVM: an in-memory
 * store with only the members that the app calls.
 */
package io.realm;

import com.torlania.java.models.BackgroundGradient;

/**
 * The accessors that Realm's build step gives the stored class; the class implements them on its
 * own fields.
 */
public interface com_torlania_java_models_language_ModelLanguageRealmProxyInterface {

    int realmGet$languageId();
    void realmSet$languageId(int languageId);
    String realmGet$name();
    void realmSet$name(String name);
    String realmGet$icon();
    void realmSet$icon(String icon);
    boolean realmGet$program();
    void realmSet$program(boolean program);
    boolean realmGet$course();
    void realmSet$course(boolean course);
    boolean realmGet$compiler();
    void realmSet$compiler(boolean compiler);
    int realmGet$progress();
    void realmSet$progress(int progress);
    String realmGet$tag();
    void realmSet$tag(String tag);
    boolean realmGet$downloaded();
    void realmSet$downloaded(boolean downloaded);
    int realmGet$index();
    void realmSet$index(int index);
    boolean realmGet$pursuing();
    void realmSet$pursuing(boolean pursuing);
    boolean realmGet$learning();
    void realmSet$learning(boolean learning);
    BackgroundGradient realmGet$backgroundGradient();
    void realmSet$backgroundGradient(BackgroundGradient backgroundGradient);
    String realmGet$ongoingSubtopic();
    void realmSet$ongoingSubtopic(String ongoingSubtopic);
    String realmGet$reference();
    void realmSet$reference(String reference);
}
