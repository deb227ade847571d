/*
 * Read-only entry of title, thumbnail and URL strings, without setters; unfilled fields read as
 * null.
 */
package com.appx.core.model;

public class ShortsDataModel {
    private String title;
    private String thumbnail;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }
}
