package com.appx.core.model;

/**
 * Versions of the cached lists in the app configuration.
 * Values are strings; flags are "1" (on) or "0" (off).
 * The constructor takes every value in the order ConfigHelper passes them; values the app never
 * reads are not kept.
 */
public class ApiVersions {

    public ApiVersions(String unread1, String unread2, String unread3, String unread4, String unread5,
            String unread6, String unread7, String unread8, String unread9, String unread10, String unread11,
            String unread12, String unread13, String unread14) {
    }
}
