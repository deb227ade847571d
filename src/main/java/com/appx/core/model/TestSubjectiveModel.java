/*
 * Read-only record of title, freeFlag and pdfUrl strings; nothing in the class assigns or checks
 * them.
 */
package com.appx.core.model;

public class TestSubjectiveModel {
    private String title;
    private String freeFlag;
    private String pdfUrl;

    public String getTitle() {
        return title;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }
}
