/*
 * Holds an item's title, pdfLink and type as strings, listed by CaResponse.
 */
package com.appx.core.model;

public class CaModel {
    private String title;
    private String pdfLink;
    private String type;

    public String getTitle() {
        return title;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getType() {
        return type;
    }
}
