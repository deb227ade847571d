/*
 * Read-only notes listing of id, title, a free status, a price and an installment amount, all
 * strings; this class parses none of them, so any arithmetic on price needs a conversion first.
 */
package com.appx.core.model;

public class PDFNotesDynamicListDataModel {
    private String id;
    private String title;
    private String freeStatus;
    private String price;
    private String installmentAmount;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFreeStatus() {
        return freeStatus;
    }

    public String getPrice() {
        return price;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }
}
