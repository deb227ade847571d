package com.appx.core.model;

/** An exam whose free course the app offers. */
public class ExamSpecialModel {
    private String id;
    private String exam_name;

    public String getId() {
        return id;
    }

    public String getExam_name() {
        return exam_name;
    }
}
