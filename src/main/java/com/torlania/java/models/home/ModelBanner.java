package com.torlania.java.models.home;

/**
 * A banner page: a title with an image and, for the pro banners, a background drawable.
 */
public class ModelBanner {

    private String title;
    private int imgResId;
    private int bgResId;

    public ModelBanner(String title, int imgResId) {
        this.title = title;
        this.imgResId = imgResId;
    }

    public ModelBanner(String title, int imgResId, int bgResId) {
        this.title = title;
        this.imgResId = imgResId;
        this.bgResId = bgResId;
    }

    public String getTitle() {
        return title;
    }

    public int getImgResId() {
        return imgResId;
    }

    public int getBgResId() {
        return bgResId;
    }
}
