package com.torlania.java.models.response.billing;

/**
 * One offer image with its title.
 */
public class Image {
    private String title;
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
