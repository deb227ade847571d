package com.appx.core.model;

/**
 * Link-sharing switches of the app configuration.
 * Values are strings; flags are "1" (on) or "0" (off).
 * The constructor takes every value in the order ConfigHelper passes them; values the app never
 * reads are not kept.
 */
public class Social {
    private String BOOKS_DYNAMIC_LINK_SHARING;
    private String COURSE_DYNAMIC_LINK_SHARING;
    private String TESTS_DYNAMIC_LINK_SHARING;

    public Social(String BOOKS_DYNAMIC_LINK_SHARING, String COURSE_DYNAMIC_LINK_SHARING,
            String TESTS_DYNAMIC_LINK_SHARING, String unread1, String unread2, String unread3,
            String unread4, String unread5, String unread6, String unread7, String unread8, String unread9,
            String unread10, String unread11, String unread12, String unread13) {
        this.BOOKS_DYNAMIC_LINK_SHARING = BOOKS_DYNAMIC_LINK_SHARING;
        this.COURSE_DYNAMIC_LINK_SHARING = COURSE_DYNAMIC_LINK_SHARING;
        this.TESTS_DYNAMIC_LINK_SHARING = TESTS_DYNAMIC_LINK_SHARING;
    }

    public String getBOOKS_DYNAMIC_LINK_SHARING() {
        return BOOKS_DYNAMIC_LINK_SHARING;
    }

    public String getCOURSE_DYNAMIC_LINK_SHARING() {
        return COURSE_DYNAMIC_LINK_SHARING;
    }

    public String getTESTS_DYNAMIC_LINK_SHARING() {
        return TESTS_DYNAMIC_LINK_SHARING;
    }
}
