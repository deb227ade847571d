/*
 * Read-only record of a study item: id, title, freeStatus, installmentAmount, pdfLink and
 * saveFlag, all kept as strings, and the class itself never assigns any of them.
 */
package com.appx.core.model;

public class StudyModel {
    private String id;
    private String title;
    private String freeStatus;
    private String installmentAmount;
    private String pdfLink;
    private String saveFlag;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFreeStatus() {
        return freeStatus;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getSaveFlag() {
        return saveFlag;
    }
}
