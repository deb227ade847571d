/*
 * Read-only record of a test series: the string id, the title and the isPaid marker, none of them
 * assigned in this class.
 */
package com.appx.core.model;

public class TestSeriesModel {
    private String id;
    private String title;
    /** "1" when the user bought the series. */
    private String isPaid;

    public String getIsPaid() {
        return isPaid;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
