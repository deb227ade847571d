/*
 * Read-only id and exam name strings; ExamSpecialModel extends this class without changing it.
 */
package com.appx.core.model;

public class YoutubeClassExamListModel {
    private String id;
    private String exam_name;

    public String getId() {
        return id;
    }

    public String getExam_name() {
        return exam_name;
    }
}
