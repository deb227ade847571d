/*
 * Read-only pair of a title and a URL, both strings.
 */
package com.appx.core.model;

public class QuickLinkDataModel {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
