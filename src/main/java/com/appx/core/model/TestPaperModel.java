/*
 * Holds one read-only completed flag, which Java sets to false by default.
 */
package com.appx.core.model;

public class TestPaperModel {
    private boolean completed;

    public boolean isCompleted() {
        return completed;
    }
}
