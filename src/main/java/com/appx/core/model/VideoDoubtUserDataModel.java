/*
 * Holds one read-only photo string; the class has no other state.
 */
package com.appx.core.model;

public class VideoDoubtUserDataModel {
    private String photo;

    public String getPhoto() {
        return photo;
    }
}
