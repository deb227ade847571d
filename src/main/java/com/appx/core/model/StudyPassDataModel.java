/*
 * Read-only record pairing an id and a name with an apiUrl string; nothing in the class assigns
 * them.
 */
package com.appx.core.model;

public class StudyPassDataModel {
    private String id;
    private String apiUrl;
    private String name;

    public String getId() {
        return id;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getName() {
        return name;
    }
}
