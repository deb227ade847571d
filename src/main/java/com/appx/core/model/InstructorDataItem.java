/*
 * Read-only record of id, name and photo, all strings, with no setters.
 */
package com.appx.core.model;

public class InstructorDataItem {
    private String id;
    private String name;
    private String photo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    /** The plain list row (InstructorDataAdapter) shows the name. */
    @Override
    public String toString() {
        // Returns the raw name, so a null name makes toString return null.
        return name;
    }
}
