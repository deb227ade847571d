package com.appx.core.model;

/**
 * Section settings of the app configuration.
 * Values are strings; flags are "1" (on) or "0" (off).
 * The constructor takes every value in the order ConfigHelper passes them; values the app never
 * reads are not kept.
 */
public class Sections {

    public Sections(String unread1, String unread2, String unread3) {
    }
}
