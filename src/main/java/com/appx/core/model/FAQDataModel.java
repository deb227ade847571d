package com.appx.core.model;

/** One question and answer of a course's FAQ list. */
public class FAQDataModel {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
