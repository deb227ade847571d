package com.appx.core.model;

/**
 * An order waiting for checkout. studyMaterialSelected and bookSelected are "1" or "0".
 */
public class CustomOrderModel {
    private int itemId;
    private int itemType;
    private String itemName;
    private String price;
    private String studyMaterialSelected;
    private String bookSelected;

    public CustomOrderModel(int itemId, String reserved, int itemType, String price, String studyMaterialSelected, String bookSelected, String itemName) {
        // The second value is "0" from the only caller and nothing reads it back.
        this.itemId = itemId;
        this.itemType = itemType;
        this.price = price;
        this.studyMaterialSelected = studyMaterialSelected;
        this.bookSelected = bookSelected;
        this.itemName = itemName;
    }

    public int getItemId() {
        return itemId;
    }

    public int getItemType() {
        return itemType;
    }

    public String getItemName() {
        return itemName;
    }

    public String getPrice() {
        return price;
    }

    public String isStudyMaterialSelected() {
        return studyMaterialSelected;
    }

    public String isBookSelected() {
        return bookSelected;
    }
}
