package com.appx.core.model;

/**
 * Body of the request that posts a comment on a doubt: the text, a Base64 picture ("" for none)
 * and the path of an uploaded recording.
 */
public class AddDoubtCommentModel {
    private String doubtId;
    private String comment;
    private String userId;
    private String userName;
    private String image;
    private String audio;

    public AddDoubtCommentModel(String doubtId, String comment, String userId, String userName, String image, String audio) {
        this.doubtId = doubtId;
        this.comment = comment;
        this.userId = userId;
        this.userName = userName;
        this.image = image;
        this.audio = audio;
    }

    public String getComment() {
        return comment;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getImage() {
        return image;
    }

    public String getAudio() {
        return audio;
    }
}
