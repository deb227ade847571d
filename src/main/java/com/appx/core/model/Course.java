/*
 * Keeps every course switch and tab setting exactly as the string given, with no parsing or
 * defaults. Flags, tab names, a web tab URL and a character limit share the String type, so the
 * field name alone tells which kind a value is. The 44-argument constructor stores 32 values and
 * drops 12 unreadN values. Every field is private, is set only in the constructor and is read
 * through a getter of the same name.
 */
package com.appx.core.model;

/**
 * Course screen switches and tab names of the app configuration.
 * Values are strings; flags are "1" (on) or "0" (off).
 * The constructor takes every value in the order ConfigHelper passes them; values the app never
 * reads are not kept.
 */
public class Course {
    private String ALL_DOUBTS_IN_PURCHASED_COURSE_FRAGMENT;
    /**
     * The switch for the web tab; its address and title are the separate COURSE_WEB_TAB_URL and
     * COURSE_WEB_TAB_TITLE fields, which this class stores without checking them against each
     * other.
     */
    private String COURSE_WEB_TAB;
    /**
     * A number held as text; callers must parse it before comparing it with a message length.
     */
    private String CHAT_CHARACTER_LIMIT;
    private String DOUBTS_IN_PURCHASED_COURSE_FRAGMENT;
    private String ENABLE_AADHAR;
    private String EXAMPUR_STYLE_PAID_COURSE;
    /**
     * Stored independently of VIEW_COURSE_IF_NOT_PURCHASED; nothing in this class ties the two
     * together.
     */
    private String ENABLE_DEMO_TAB_IF_VIEW_COURSE_IF_NOT_PURCHASED;
    private String ENABLE_FACULTY_IN_COURSE_DETAIL;
    private String FIT_WIDTH_IN_VIDEOS;
    private String PLAY_IN_WAKELOCK;
    private String HIDE_SCHEDULED_VIDEOS;
    private String LIST_VIEW_IN_RECORDED_TAB;
    private String PLAY_FROM_PREVIOUS_POSITION;
    /**
     * A display name, not a "1"/"0" flag, like the other fields that end in TAB_NAME or TITLE.
     */
    private String LIVE_TAB_NAME;
    private String SHOW_DATE_TIME_IN_PAID_COURSE_RECORD_ADAPTER;
    private String QUIZ_IN_PURCHASED_COURSE;
    private String RECORDED_TAB_NAME;
    /**
     * A separate name for the recorded tab inside folders, kept apart from RECORDED_TAB_NAME.
     */
    private String RECORDED_TAB_NAME_IN_FOLDER;
    private String REDIRECT_TO_VIDEO_COURSE_DETAIL;
    private String SUBJECT_TITLE_SCROLLABLE;
    private String SEARCH_IN_FOLDER_COURSES;
    private String TELEGRAM_TAB;
    private String SHOW_CHAT_IN_RECORDED_VIDEOS;
    private String VIEW_COURSE_IF_NOT_PURCHASED;
    private String SHOW_FEED_IN_COURSE;
    private String SHOW_VIDEO_SIZE;
    private String TEST_TAB_NAME;
    /**
     * A URL string stored as given; no format is checked here.
     */
    private String COURSE_WEB_TAB_URL;
    private String COURSE_WEB_TAB_TITLE;
    /**
     * A switch separate from TELEGRAM_TAB; each is set from its own argument, 33 and 22.
     */
    private String TELEGRAM_TAB_IN_MY_COURSE;
    private String VOD_COURSES;
    private String VOD_TITLE;

    /**
     * Only the position of each argument matters, because every parameter is a String. Arguments 1
     * to 25 are all kept. After them, unread1 is argument 26, unread2 and unread3 are 29 and 30,
     * unread4 is 34, unread5 to unread7 are 36 to 38, and unread8 to unread12 close the list at 40
     * to 44. So SHOW_VIDEO_SIZE is argument 27, TEST_TAB_NAME 28, COURSE_WEB_TAB_URL 31 and
     * VOD_TITLE 39. A value moved by one place compiles but fills the wrong field or is lost.
     */
    public Course(String ALL_DOUBTS_IN_PURCHASED_COURSE_FRAGMENT, String COURSE_WEB_TAB,
            String CHAT_CHARACTER_LIMIT, String DOUBTS_IN_PURCHASED_COURSE_FRAGMENT, String ENABLE_AADHAR,
            String EXAMPUR_STYLE_PAID_COURSE, String ENABLE_DEMO_TAB_IF_VIEW_COURSE_IF_NOT_PURCHASED,
            String ENABLE_FACULTY_IN_COURSE_DETAIL, String FIT_WIDTH_IN_VIDEOS, String PLAY_IN_WAKELOCK,
            String HIDE_SCHEDULED_VIDEOS, String LIST_VIEW_IN_RECORDED_TAB,
            String PLAY_FROM_PREVIOUS_POSITION, String LIVE_TAB_NAME,
            String SHOW_DATE_TIME_IN_PAID_COURSE_RECORD_ADAPTER, String QUIZ_IN_PURCHASED_COURSE,
            String RECORDED_TAB_NAME, String RECORDED_TAB_NAME_IN_FOLDER,
            String REDIRECT_TO_VIDEO_COURSE_DETAIL, String SUBJECT_TITLE_SCROLLABLE,
            String SEARCH_IN_FOLDER_COURSES, String TELEGRAM_TAB, String SHOW_CHAT_IN_RECORDED_VIDEOS,
            String VIEW_COURSE_IF_NOT_PURCHASED, String SHOW_FEED_IN_COURSE, String unread1,
            String SHOW_VIDEO_SIZE, String TEST_TAB_NAME, String unread2, String unread3,
            String COURSE_WEB_TAB_URL, String COURSE_WEB_TAB_TITLE, String TELEGRAM_TAB_IN_MY_COURSE,
            String unread4, String VOD_COURSES, String unread5, String unread6, String unread7,
            String VOD_TITLE, String unread8, String unread9, String unread10, String unread11,
            String unread12) {
        // Assignments follow the field order, so each field gets the argument of the same name; a
        // null argument is stored as null.
        this.ALL_DOUBTS_IN_PURCHASED_COURSE_FRAGMENT = ALL_DOUBTS_IN_PURCHASED_COURSE_FRAGMENT;
        this.COURSE_WEB_TAB = COURSE_WEB_TAB;
        this.CHAT_CHARACTER_LIMIT = CHAT_CHARACTER_LIMIT;
        this.DOUBTS_IN_PURCHASED_COURSE_FRAGMENT = DOUBTS_IN_PURCHASED_COURSE_FRAGMENT;
        this.ENABLE_AADHAR = ENABLE_AADHAR;
        this.EXAMPUR_STYLE_PAID_COURSE = EXAMPUR_STYLE_PAID_COURSE;
        this.ENABLE_DEMO_TAB_IF_VIEW_COURSE_IF_NOT_PURCHASED = ENABLE_DEMO_TAB_IF_VIEW_COURSE_IF_NOT_PURCHASED;
        this.ENABLE_FACULTY_IN_COURSE_DETAIL = ENABLE_FACULTY_IN_COURSE_DETAIL;
        this.FIT_WIDTH_IN_VIDEOS = FIT_WIDTH_IN_VIDEOS;
        this.PLAY_IN_WAKELOCK = PLAY_IN_WAKELOCK;
        this.HIDE_SCHEDULED_VIDEOS = HIDE_SCHEDULED_VIDEOS;
        this.LIST_VIEW_IN_RECORDED_TAB = LIST_VIEW_IN_RECORDED_TAB;
        this.PLAY_FROM_PREVIOUS_POSITION = PLAY_FROM_PREVIOUS_POSITION;
        this.LIVE_TAB_NAME = LIVE_TAB_NAME;
        this.SHOW_DATE_TIME_IN_PAID_COURSE_RECORD_ADAPTER = SHOW_DATE_TIME_IN_PAID_COURSE_RECORD_ADAPTER;
        this.QUIZ_IN_PURCHASED_COURSE = QUIZ_IN_PURCHASED_COURSE;
        this.RECORDED_TAB_NAME = RECORDED_TAB_NAME;
        this.RECORDED_TAB_NAME_IN_FOLDER = RECORDED_TAB_NAME_IN_FOLDER;
        this.REDIRECT_TO_VIDEO_COURSE_DETAIL = REDIRECT_TO_VIDEO_COURSE_DETAIL;
        this.SUBJECT_TITLE_SCROLLABLE = SUBJECT_TITLE_SCROLLABLE;
        this.SEARCH_IN_FOLDER_COURSES = SEARCH_IN_FOLDER_COURSES;
        this.TELEGRAM_TAB = TELEGRAM_TAB;
        this.SHOW_CHAT_IN_RECORDED_VIDEOS = SHOW_CHAT_IN_RECORDED_VIDEOS;
        this.VIEW_COURSE_IF_NOT_PURCHASED = VIEW_COURSE_IF_NOT_PURCHASED;
        this.SHOW_FEED_IN_COURSE = SHOW_FEED_IN_COURSE;
        // Taken from argument 27, which comes after the dropped unread1.
        this.SHOW_VIDEO_SIZE = SHOW_VIDEO_SIZE;
        this.TEST_TAB_NAME = TEST_TAB_NAME;
        this.COURSE_WEB_TAB_URL = COURSE_WEB_TAB_URL;
        this.COURSE_WEB_TAB_TITLE = COURSE_WEB_TAB_TITLE;
        this.TELEGRAM_TAB_IN_MY_COURSE = TELEGRAM_TAB_IN_MY_COURSE;
        this.VOD_COURSES = VOD_COURSES;
        this.VOD_TITLE = VOD_TITLE;
    }

    public String getALL_DOUBTS_IN_PURCHASED_COURSE_FRAGMENT() {
        return ALL_DOUBTS_IN_PURCHASED_COURSE_FRAGMENT;
    }

    public String getCOURSE_WEB_TAB() {
        return COURSE_WEB_TAB;
    }

    /**
     * Returns the raw string, so a caller must parse it and must handle null or text that is not a
     * number.
     */
    public String getCHAT_CHARACTER_LIMIT() {
        return CHAT_CHARACTER_LIMIT;
    }

    public String getDOUBTS_IN_PURCHASED_COURSE_FRAGMENT() {
        return DOUBTS_IN_PURCHASED_COURSE_FRAGMENT;
    }

    public String getENABLE_AADHAR() {
        return ENABLE_AADHAR;
    }

    public String getEXAMPUR_STYLE_PAID_COURSE() {
        return EXAMPUR_STYLE_PAID_COURSE;
    }

    public String getENABLE_DEMO_TAB_IF_VIEW_COURSE_IF_NOT_PURCHASED() {
        return ENABLE_DEMO_TAB_IF_VIEW_COURSE_IF_NOT_PURCHASED;
    }

    public String getENABLE_FACULTY_IN_COURSE_DETAIL() {
        return ENABLE_FACULTY_IN_COURSE_DETAIL;
    }

    public String getFIT_WIDTH_IN_VIDEOS() {
        return FIT_WIDTH_IN_VIDEOS;
    }

    public String getPLAY_IN_WAKELOCK() {
        return PLAY_IN_WAKELOCK;
    }

    public String getHIDE_SCHEDULED_VIDEOS() {
        return HIDE_SCHEDULED_VIDEOS;
    }

    public String getLIST_VIEW_IN_RECORDED_TAB() {
        return LIST_VIEW_IN_RECORDED_TAB;
    }

    public String getPLAY_FROM_PREVIOUS_POSITION() {
        return PLAY_FROM_PREVIOUS_POSITION;
    }

    public String getLIVE_TAB_NAME() {
        return LIVE_TAB_NAME;
    }

    public String getSHOW_DATE_TIME_IN_PAID_COURSE_RECORD_ADAPTER() {
        return SHOW_DATE_TIME_IN_PAID_COURSE_RECORD_ADAPTER;
    }

    public String getQUIZ_IN_PURCHASED_COURSE() {
        return QUIZ_IN_PURCHASED_COURSE;
    }

    public String getRECORDED_TAB_NAME() {
        return RECORDED_TAB_NAME;
    }

    public String getRECORDED_TAB_NAME_IN_FOLDER() {
        return RECORDED_TAB_NAME_IN_FOLDER;
    }

    public String getREDIRECT_TO_VIDEO_COURSE_DETAIL() {
        return REDIRECT_TO_VIDEO_COURSE_DETAIL;
    }

    public String getSUBJECT_TITLE_SCROLLABLE() {
        return SUBJECT_TITLE_SCROLLABLE;
    }

    public String getSEARCH_IN_FOLDER_COURSES() {
        return SEARCH_IN_FOLDER_COURSES;
    }

    public String getTELEGRAM_TAB() {
        return TELEGRAM_TAB;
    }

    public String getSHOW_CHAT_IN_RECORDED_VIDEOS() {
        return SHOW_CHAT_IN_RECORDED_VIDEOS;
    }

    public String getVIEW_COURSE_IF_NOT_PURCHASED() {
        return VIEW_COURSE_IF_NOT_PURCHASED;
    }

    public String getSHOW_FEED_IN_COURSE() {
        return SHOW_FEED_IN_COURSE;
    }

    public String getSHOW_VIDEO_SIZE() {
        return SHOW_VIDEO_SIZE;
    }

    public String getTEST_TAB_NAME() {
        return TEST_TAB_NAME;
    }

    public String getCOURSE_WEB_TAB_URL() {
        return COURSE_WEB_TAB_URL;
    }

    public String getCOURSE_WEB_TAB_TITLE() {
        return COURSE_WEB_TAB_TITLE;
    }

    public String getTELEGRAM_TAB_IN_MY_COURSE() {
        return TELEGRAM_TAB_IN_MY_COURSE;
    }

    public String getVOD_COURSES() {
        return VOD_COURSES;
    }

    public String getVOD_TITLE() {
        return VOD_TITLE;
    }
}
