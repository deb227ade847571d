package com.appx.core.model;

import java.io.Serializable;

/** A teacher of a course, as listed on the course detail screen. */
public class FacultyDataModel implements Serializable {
    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
