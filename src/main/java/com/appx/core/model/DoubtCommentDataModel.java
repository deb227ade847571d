/*
 * Read-only record of a comment with its id, text, image, audio and user id, all strings; no
 * setters exist, so nothing here fills the fields.
 */
package com.appx.core.model;

public class DoubtCommentDataModel {
    private String id;
    private String comment;
    private String image;
    private String audio;
    private String userId;

    public String getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }

    public String getImage() {
        return image;
    }

    public String getAudio() {
        return audio;
    }

    public String getUserId() {
        return userId;
    }
}
