/*
 * Keeps each general switch exactly as the string it was given, with no parsing or defaults. The
 * 37-argument constructor stores 15 of them and drops the 22 unreadN values. DISCOUNT_ENABLED is
 * the sixteenth field and is not a parameter, so objects built here hold null for it.
 */
package com.appx.core.model;

/**
 * General switches of the app configuration.
 * Values are strings; flags are "1" (on) or "0" (off).
 * The constructor takes every value in the order ConfigHelper passes them; values the app never
 * reads are not kept.
 */
public class Basic {
    private String CARD_TYPE_SLIDER;
    // Coupon entry on payment sheets; set only by a fetched configuration.
    private String DISCOUNT_ENABLED;
    private String ENABLE_TRENDING;
    private String CONTINUOUS_POP_UPS;
    private String NEW_UI_IN_FOLDER_COURSES;
    private String HIDE_TIME_FROM_FEED;
    private String OFFLINE_DOWNLOAD_VIDEO_PLAY;
    private String OPEN_PDF_IN_WEB_AUTOMATICALLY_ON_ERROR;
    private String PDF_NOTES_CATEGORIZED;
    private String WATER_MARK_FOR_VIDEOS;
    private String IN_APP_UPDATE;
    private String SHOW_TESTIMONIALS;
    /**
     * Kept as text like the flags, so a caller must parse it before using it as a delay.
     */
    private String SLIDER_DELAY;
    /**
     * A count of minutes held as a string; callers must parse it.
     */
    private String MARKETING_NOTIFICATIONS_DELAY_IN_MINS;
    /**
     * A number held as text; no range is checked here.
     */
    private String MARKETING_NOTIFICATIONS_FREQUENCY;
    private String RANDOM_NOTIFICATION_TIME;

    /**
     * Only the position of each argument matters, because every parameter is a String. Kept values
     * sit at 1 to 10, 12, 13, 20, 28 and 33; for example, SLIDER_DELAY is argument 13 and
     * RANDOM_NOTIFICATION_TIME argument 33. A value moved by one place still compiles but lands in
     * the wrong switch or is dropped.
     */
    public Basic(String CARD_TYPE_SLIDER, String ENABLE_TRENDING, String CONTINUOUS_POP_UPS,
            String NEW_UI_IN_FOLDER_COURSES, String HIDE_TIME_FROM_FEED, String OFFLINE_DOWNLOAD_VIDEO_PLAY,
            String OPEN_PDF_IN_WEB_AUTOMATICALLY_ON_ERROR, String PDF_NOTES_CATEGORIZED,
            String WATER_MARK_FOR_VIDEOS, String IN_APP_UPDATE, String unread1, String SHOW_TESTIMONIALS,
            String SLIDER_DELAY, String unread2, String unread3, String unread4, String unread5,
            String unread6, String unread7, String MARKETING_NOTIFICATIONS_DELAY_IN_MINS, String unread8,
            String unread9, String unread10, String unread11, String unread12, String unread13,
            String unread14, String MARKETING_NOTIFICATIONS_FREQUENCY, String unread15, String unread16,
            String unread17, String unread18, String RANDOM_NOTIFICATION_TIME, String unread19,
            String unread20, String unread21, String unread22) {
        // Assignments follow the field order, and a null argument is stored as null.
        this.CARD_TYPE_SLIDER = CARD_TYPE_SLIDER;
        this.ENABLE_TRENDING = ENABLE_TRENDING;
        this.CONTINUOUS_POP_UPS = CONTINUOUS_POP_UPS;
        this.NEW_UI_IN_FOLDER_COURSES = NEW_UI_IN_FOLDER_COURSES;
        this.HIDE_TIME_FROM_FEED = HIDE_TIME_FROM_FEED;
        this.OFFLINE_DOWNLOAD_VIDEO_PLAY = OFFLINE_DOWNLOAD_VIDEO_PLAY;
        this.OPEN_PDF_IN_WEB_AUTOMATICALLY_ON_ERROR = OPEN_PDF_IN_WEB_AUTOMATICALLY_ON_ERROR;
        this.PDF_NOTES_CATEGORIZED = PDF_NOTES_CATEGORIZED;
        this.WATER_MARK_FOR_VIDEOS = WATER_MARK_FOR_VIDEOS;
        this.IN_APP_UPDATE = IN_APP_UPDATE;
        this.SHOW_TESTIMONIALS = SHOW_TESTIMONIALS;
        this.SLIDER_DELAY = SLIDER_DELAY;
        this.MARKETING_NOTIFICATIONS_DELAY_IN_MINS = MARKETING_NOTIFICATIONS_DELAY_IN_MINS;
        this.MARKETING_NOTIFICATIONS_FREQUENCY = MARKETING_NOTIFICATIONS_FREQUENCY;
        this.RANDOM_NOTIFICATION_TIME = RANDOM_NOTIFICATION_TIME;
    }

    public String getCARD_TYPE_SLIDER() {
        return CARD_TYPE_SLIDER;
    }

    public String getENABLE_TRENDING() {
        return ENABLE_TRENDING;
    }

    public String getCONTINUOUS_POP_UPS() {
        return CONTINUOUS_POP_UPS;
    }

    public String getNEW_UI_IN_FOLDER_COURSES() {
        return NEW_UI_IN_FOLDER_COURSES;
    }

    public String getHIDE_TIME_FROM_FEED() {
        return HIDE_TIME_FROM_FEED;
    }

    public String getOFFLINE_DOWNLOAD_VIDEO_PLAY() {
        return OFFLINE_DOWNLOAD_VIDEO_PLAY;
    }

    public String getOPEN_PDF_IN_WEB_AUTOMATICALLY_ON_ERROR() {
        return OPEN_PDF_IN_WEB_AUTOMATICALLY_ON_ERROR;
    }

    public String getPDF_NOTES_CATEGORIZED() {
        return PDF_NOTES_CATEGORIZED;
    }

    public String getWATER_MARK_FOR_VIDEOS() {
        return WATER_MARK_FOR_VIDEOS;
    }

    public String getIN_APP_UPDATE() {
        return IN_APP_UPDATE;
    }

    public String getSHOW_TESTIMONIALS() {
        return SHOW_TESTIMONIALS;
    }

    public String getSLIDER_DELAY() {
        return SLIDER_DELAY;
    }

    public String getMARKETING_NOTIFICATIONS_DELAY_IN_MINS() {
        return MARKETING_NOTIFICATIONS_DELAY_IN_MINS;
    }

    public String getMARKETING_NOTIFICATIONS_FREQUENCY() {
        return MARKETING_NOTIFICATIONS_FREQUENCY;
    }

    public String getRANDOM_NOTIFICATION_TIME() {
        return RANDOM_NOTIFICATION_TIME;
    }

    /**
     * Returns null for every object built by this constructor, because no parameter sets it.
     */
    public String getDISCOUNT_ENABLED() {
        return DISCOUNT_ENABLED;
    }
}
