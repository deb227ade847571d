/*
 * Holds a reminder built in one seven-value constructor: title, id, image, a PurchaseType, a
 * timestamp, and a display count and shown flag.
 */
package com.appx.core.model;

/**
 * A purchase reminder kept for the marketing notifications.
 */
public class MarketingNotification {
    private String title;
    private String id;
    private String image;
    private PurchaseType type;
    /**
     * timestamp is a primitive long, so it can never be null; the class does not state its unit.
     */
    private long timestamp;
    private int shownCount;
    private boolean shown;

    public MarketingNotification(String title, String id, String image, PurchaseType type, long timestamp, int shownCount, boolean shown) {
        this.title = title;
        this.id = id;
        this.image = image;
        this.type = type;
        this.timestamp = timestamp;
        this.shownCount = shownCount;
        this.shown = shown;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public PurchaseType getType() {
        return type;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
