/*
 * Holds one read-only int state, which Java sets to 0 by default.
 */
package com.appx.core.model;

public class TestNavModel {
    private int state;

    public int getState() {
        return state;
    }
}
