package com.torlania.java.models.response.billing;

import java.util.List;

/**
 * The offer images shown on the course index pager.
 */
public class Index {
    private List<Image> images;

    public List<Image> getImages() {
        return images;
    }
}
