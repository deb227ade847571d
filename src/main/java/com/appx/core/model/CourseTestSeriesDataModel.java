/*
 * Read-only id, title and logo strings; nothing here assigns them, so unfilled fields read as
 * null.
 */
package com.appx.core.model;

public class CourseTestSeriesDataModel {
    private String id;
    private String title;
    private String logo;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }
}
