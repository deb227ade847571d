package com.appx.core.model;

/** A section of a test, picked before the test starts. */
public class TestSectionModel {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
