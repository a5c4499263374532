package com.torlania.java.models.course.programs;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * An example program of a language, stored in Realm: its code, sample input and output, and the
 * category it is listed under.
 */
public class ModelProgram extends RealmObject {

    @PrimaryKey
    public int id;
    public int language_id;
    public String name;
    public String category;
    public String iconName;
    public String program;
    public String input;
    public String output;
    public boolean runnable;

    public ModelProgram() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getIconName() {
        return iconName;
    }

    public String getProgram() {
        return program;
    }

    public String getInput() {
        return input;
    }

    public String getOutput() {
        return output;
    }

    public boolean isRunnable() {
        return runnable;
    }
}
