/*
 * Read-only title and file link; file_link keeps its snake_case name in field and getter.
 */
package com.appx.core.model;

public class FreeClassModel {
    private String file_link;
    private String title;

    public String getFile_link() {
        return file_link;
    }

    public String getTitle() {
        return title;
    }
}
