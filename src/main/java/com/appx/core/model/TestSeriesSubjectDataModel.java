/*
 * Read-only pair of a subject name and a subject logo string for a test series.
 */
package com.appx.core.model;

public class TestSeriesSubjectDataModel {
    private String subjectName;
    private String subjectLogo;

    public String getSubjectName() {
        return subjectName;
    }

    public String getSubjectLogo() {
        return subjectLogo;
    }
}
