/*
 * Read-only record of eight strings that describe a test entry, with a toString that prints all
 * eight fields in declaration order.
 */
package com.appx.core.model;

public class TestTitleModel {
    private String id;
    private String title;
    private String uiType;
    private String freeFlag;
    private String pdfUrl;
    private String saveFlag;
    private String showResult;
    private String showSectionSelector;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUiType() {
        return uiType;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getShowResult() {
        return showResult;
    }

    public String getShowSectionSelector() {
        return showSectionSelector;
    }

    @Override
    public String toString() {
        // String concatenation turns a null field into the text null, so this never throws; for
        // example, with only id 5 set, the output starts TestTitleModel{id=5, title=null.
        return "TestTitleModel{id=" + id + ", title=" + title + ", uiType=" + uiType + ", freeFlag=" + freeFlag + ", pdfUrl=" + pdfUrl + ", saveFlag=" + saveFlag + ", showResult=" + showResult + ", showSectionSelector=" + showSectionSelector + "}";
    }
}
