/*
 * Read-only slider entry of image, type flag, item id, title and URL strings, plus a nested
 * LiveVideoModel.
 */
package com.appx.core.model;

public class SliderModel {
    private String image;
    private String typeflag;
    private String itemid;
    private String title;
    private String url;
    /**
     * specialClass holds a whole LiveVideoModel rather than an id, so reading a slide yields the
     * full video record.
     */
    private LiveVideoModel specialClass;

    public String getTypeflag() {
        return typeflag;
    }

    public String getItemid() {
        return itemid;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public LiveVideoModel getSpecialClass() {
        return specialClass;
    }

    public String getImage() {
        return image;
    }
}
