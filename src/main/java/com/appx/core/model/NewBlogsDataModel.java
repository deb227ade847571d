/*
 * Read-only blog entry of title, image and content URL, all strings without setters.
 */
package com.appx.core.model;

public class NewBlogsDataModel {
    private String title;
    private String image;
    private String contentUrl;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getContentUrl() {
        return contentUrl;
    }
}
