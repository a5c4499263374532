package com.torlania.java.models.course.compiler;

/**
 * Reply of the compiler server to a run request: the program's output and any error text.
 */
public class CompilerResponse {

    public String output;
    public String error;

    public String getOutput() {
        return output;
    }

    public String getError() {
        return error;
    }
}
