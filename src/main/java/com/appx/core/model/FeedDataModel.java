/*
 * Read-only feed entry with a title, an added-on time, an image URL and a link URL, all strings;
 * no setters are present.
 */
package com.appx.core.model;

public class FeedDataModel {
    private String title;
    private String addedOn;
    private String imageUrl;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getAddedOn() {
        return addedOn;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }
}
