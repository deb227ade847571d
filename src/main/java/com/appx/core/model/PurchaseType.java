package com.appx.core.model;

/**
 * What a purchase is for. The key is the item type sent with orders, coupon checks and payment
 * notes (a course is item type 1, as RazorpayClickListener sends it).
 */
public enum PurchaseType {
    None(0),
    Course(1),
    TestSeries(2),
    FolderCourse(3),
    DynamicNotes(4),
    Counselling(5);

    private final int key;

    PurchaseType(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
