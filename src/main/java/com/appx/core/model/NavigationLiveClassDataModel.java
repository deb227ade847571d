/*
 * Read-only video id and title strings.
 */
package com.appx.core.model;

public class NavigationLiveClassDataModel {
    private String videoId;
    private String title;

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        // Concatenation prints a null field as the text null rather than throwing.
        return "NavigationLiveClassDataModel{videoId=" + videoId + ", title=" + title + "}";
    }
}
