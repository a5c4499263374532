package com.torlania.java.models.language;

import com.torlania.java.models.course.programs.ModelProgram;

import java.util.List;

/**
 * Server reply with the example programs of a language.
 */
public class ModelProgramResponse {

    private List<ModelProgram> programList;

    public List<ModelProgram> getProgramList() {
        return programList;
    }
}
