package com.appx.core.model;

/**
 * Quiz screen switches of the app configuration.
 * Values are strings; flags are "1" (on) or "0" (off).
 * The constructor takes every value in the order ConfigHelper passes them; values the app never
 * reads are not kept.
 */
public class Quiz {
    private String QUIZ_POSITIVE_NEGATIVE_MARKS;
    private String QUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY;
    private String SHOW_QUIZ_NAVIGATION;

    public Quiz(String QUIZ_POSITIVE_NEGATIVE_MARKS, String QUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY,
            String SHOW_QUIZ_NAVIGATION, String unread1, String unread2, String unread3, String unread4,
            String unread5, String unread6, String unread7) {
        this.QUIZ_POSITIVE_NEGATIVE_MARKS = QUIZ_POSITIVE_NEGATIVE_MARKS;
        this.QUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY = QUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY;
        this.SHOW_QUIZ_NAVIGATION = SHOW_QUIZ_NAVIGATION;
    }

    public String getQUIZ_POSITIVE_NEGATIVE_MARKS() {
        return QUIZ_POSITIVE_NEGATIVE_MARKS;
    }

    public String getQUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY() {
        return QUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY;
    }

    public String getSHOW_QUIZ_NAVIGATION() {
        return SHOW_QUIZ_NAVIGATION;
    }
}
