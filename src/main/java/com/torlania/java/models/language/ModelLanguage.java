/*
 * Stores one language entry in Realm, keyed by languageId, with flags for the features it offers,
 * its download and progress state, display colors and gradient, and the subtopic and reference in
 * use. Most getters and setters go through realmGet$/realmSet$ pairs so a Realm proxy can serve
 * stored values; the top and bottom color accessors use the fields directly. Equality and hashing
 * depend only on the id, so two objects with the same languageId match in sets and maps whatever
 * their other fields hold. Implementing Serializable lets the whole object go into an Intent or
 * Bundle.
 */
package com.torlania.java.models.language;

import com.torlania.java.models.BackgroundGradient;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_torlania_java_models_language_ModelLanguageRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ModelLanguage extends RealmObject implements Serializable, com_torlania_java_models_language_ModelLanguageRealmProxyInterface {

    /**
     * Realm allows only one stored object per languageId; Gson reads it from "language_id", while
     * fields without an annotation use their own names as JSON keys.
     */
    @PrimaryKey
    @SerializedName("language_id")
    public int languageId;
    public String name;
    public String icon;
    public boolean program;
    public boolean course;
    public boolean compiler;
    /**
     * isCompleted reads this value and counts only exactly 100 as finished.
     */
    public int progress;
    public String tag;
    public boolean downloaded;
    public int index;
    public boolean pursuing;
    public boolean learning;
    public BackgroundGradient backgroundGradient;
    public String topcolor;
    public String bottomcolor;
    public String ongoingSubtopic;
    public String reference;

    /**
     * Leaves every field at its Java default: id 0, strings null, flags false and progress 0.
     */
    public ModelLanguage() {
        // Lets a Realm proxy subclass bind its object context.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getLanguageId() {
        return realmGet$languageId();
    }

    public void setLanguageId(int languageId) {
        realmSet$languageId(languageId);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getIcon() {
        return realmGet$icon();
    }

    public void setIcon(String icon) {
        realmSet$icon(icon);
    }

    public boolean isProgram() {
        return realmGet$program();
    }

    public void setProgram(boolean program) {
        realmSet$program(program);
    }

    public boolean isCourse() {
        return realmGet$course();
    }

    public void setCourse(boolean course) {
        realmSet$course(course);
    }

    public boolean isCompiler() {
        return realmGet$compiler();
    }

    public void setCompiler(boolean compiler) {
        realmSet$compiler(compiler);
    }

    public int getProgress() {
        return realmGet$progress();
    }

    public void setProgress(int progress) {
        realmSet$progress(progress);
    }

    public String getTag() {
        return realmGet$tag();
    }

    public void setTag(String tag) {
        realmSet$tag(tag);
    }

    public boolean isDownloaded() {
        return realmGet$downloaded();
    }

    public void setDownloaded(boolean downloaded) {
        realmSet$downloaded(downloaded);
    }

    public int getIndex() {
        return realmGet$index();
    }

    public void setIndex(int index) {
        realmSet$index(index);
    }

    public boolean isPursuing() {
        return realmGet$pursuing();
    }

    public void setPursuing(boolean pursuing) {
        realmSet$pursuing(pursuing);
    }

    public boolean isLearning() {
        return realmGet$learning();
    }

    public void setLearning(boolean learning) {
        realmSet$learning(learning);
    }

    public BackgroundGradient getBackgroundGradient() {
        return realmGet$backgroundGradient();
    }

    public void setBackgroundGradient(BackgroundGradient backgroundGradient) {
        realmSet$backgroundGradient(backgroundGradient);
    }

    /**
     * Reads the field directly rather than through a realmGet$ accessor, as do the other three
     * color accessors below.
     */
    public String getTopcolor() {
        return topcolor;
    }

    public void setTopcolor(String topcolor) {
        this.topcolor = topcolor;
    }

    public String getBottomcolor() {
        return bottomcolor;
    }

    public void setBottomcolor(String bottomcolor) {
        this.bottomcolor = bottomcolor;
    }

    public String getOngoingSubtopic() {
        return realmGet$ongoingSubtopic();
    }

    public void setOngoingSubtopic(String ongoingSubtopic) {
        realmSet$ongoingSubtopic(ongoingSubtopic);
    }

    public String getReference() {
        return realmGet$reference();
    }

    public void setReference(String reference) {
        realmSet$reference(reference);
    }

    /**
     * True only at exactly 100: a progress of 99 gives false, and because the test is equality, so
     * does any value above 100.
     */
    public boolean isCompleted() {
        return realmGet$progress() == 100;
    }

    @Override
    public int hashCode() {
        // Only the id, as equals compares only the id: id 5 gives 5 + 31 = 36.
        return realmGet$languageId() + 31;
    }

    /**
     * Compares only the class and the id, and a null argument fails the instanceof test and gives
     * false; since instanceof accepts subclasses, a Realm proxy with the same id also counts as
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        // Reads the other object's id through its getter, so a proxy on the other side reports its
        // stored id.
        return obj instanceof ModelLanguage && ((ModelLanguage) obj).getLanguageId() == realmGet$languageId();
    }

    /**
     * On a plain instance these accessors read and write the public fields directly; the public
     * getters and setters, apart from the color pair, call through them.
     */
    @Override
    public int realmGet$languageId() {
        return languageId;
    }

    /**
     * Changing the id of an object that already sits in a hash set or map changes its hash, for
     * example from 36 at id 5 to 37 at id 6, so lookups for it then miss.
     */
    @Override
    public void realmSet$languageId(int languageId) {
        this.languageId = languageId;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public boolean realmGet$program() {
        return program;
    }

    @Override
    public void realmSet$program(boolean program) {
        this.program = program;
    }

    @Override
    public boolean realmGet$course() {
        return course;
    }

    @Override
    public void realmSet$course(boolean course) {
        this.course = course;
    }

    @Override
    public boolean realmGet$compiler() {
        return compiler;
    }

    @Override
    public void realmSet$compiler(boolean compiler) {
        this.compiler = compiler;
    }

    @Override
    public int realmGet$progress() {
        return progress;
    }

    @Override
    public void realmSet$progress(int progress) {
        this.progress = progress;
    }

    @Override
    public String realmGet$tag() {
        return tag;
    }

    @Override
    public void realmSet$tag(String tag) {
        this.tag = tag;
    }

    @Override
    public boolean realmGet$downloaded() {
        return downloaded;
    }

    @Override
    public void realmSet$downloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    @Override
    public int realmGet$index() {
        return index;
    }

    @Override
    public void realmSet$index(int index) {
        this.index = index;
    }

    @Override
    public boolean realmGet$pursuing() {
        return pursuing;
    }

    @Override
    public void realmSet$pursuing(boolean pursuing) {
        this.pursuing = pursuing;
    }

    @Override
    public boolean realmGet$learning() {
        return learning;
    }

    @Override
    public void realmSet$learning(boolean learning) {
        this.learning = learning;
    }

    @Override
    public BackgroundGradient realmGet$backgroundGradient() {
        return backgroundGradient;
    }

    @Override
    public void realmSet$backgroundGradient(BackgroundGradient backgroundGradient) {
        this.backgroundGradient = backgroundGradient;
    }

    @Override
    public String realmGet$ongoingSubtopic() {
        return ongoingSubtopic;
    }

    @Override
    public void realmSet$ongoingSubtopic(String ongoingSubtopic) {
        this.ongoingSubtopic = ongoingSubtopic;
    }

    @Override
    public String realmGet$reference() {
        return reference;
    }

    @Override
    public void realmSet$reference(String reference) {
        this.reference = reference;
    }
}
