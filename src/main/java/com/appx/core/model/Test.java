package com.appx.core.model;

/**
 * Test screen switches of the app configuration.
 * Values are strings; flags are "1" (on) or "0" (off).
 * The constructor takes every value in the order ConfigHelper passes them; values the app never
 * reads are not kept.
 */
public class Test {
    private String COMBINED_IN_RESULT;
    private String TOP_SCORERS_ENABLED;
    private String ENABLE_MY_TEST_SERIES;

    public Test(String COMBINED_IN_RESULT, String TOP_SCORERS_ENABLED, String ENABLE_MY_TEST_SERIES,
            String unread1, String unread2, String unread3, String unread4, String unread5, String unread6,
            String unread7, String unread8, String unread9, String unread10) {
        this.COMBINED_IN_RESULT = COMBINED_IN_RESULT;
        this.TOP_SCORERS_ENABLED = TOP_SCORERS_ENABLED;
        this.ENABLE_MY_TEST_SERIES = ENABLE_MY_TEST_SERIES;
    }

    public String getCOMBINED_IN_RESULT() {
        return COMBINED_IN_RESULT;
    }

    public String getTOP_SCORERS_ENABLED() {
        return TOP_SCORERS_ENABLED;
    }

    public String getENABLE_MY_TEST_SERIES() {
        return ENABLE_MY_TEST_SERIES;
    }
}
