package com.torlania.java.models.getstarted;

import com.torlania.java.models.course.ModelSubtopic;

import java.util.List;

/**
 * One topic of a course index: its name, icon and subtopics.
 */
public class ModelIndex {

    private String topicName;
    private String iconName;
    private List<ModelSubtopic> subtopics;

    public String getTopicName() {
        return topicName;
    }

    public String getIconName() {
        return iconName;
    }

    public List<ModelSubtopic> getSubtopics() {
        return subtopics;
    }
}
