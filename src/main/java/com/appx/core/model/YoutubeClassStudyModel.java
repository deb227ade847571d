/*
 * Read-only pair of a subject id and a subject name, both kept as strings.
 */
package com.appx.core.model;

public class YoutubeClassStudyModel {
    private String subjectid;
    private String subjectname;

    public String getSubjectid() {
        return subjectid;
    }

    public String getSubjectname() {
        return subjectname;
    }
}
