/*
 * Read-only title and paid flag, the flag kept as a string.
 */
package com.appx.core.model;

public class QuizTestSeriesDataModel {
    private String title;
    private String isPaid;

    public String getTitle() {
        return title;
    }

    public String getIsPaid() {
        return isPaid;
    }
}
