/*
 * Holds a comment with its author, text, likes map and nested replies of the same type, so one
 * instance can be the root of a reply tree of any depth.
 */
package com.appx.core.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A comment (with its replies) on a recorded video.
 */
public class RecordedCommentModel {
    private String userId;
    private String name;
    private String comment;
    private Map<String, String> likes;
    private ArrayList<RecordedCommentModel> replies;
    /**
     * postedAt is not a constructor argument; it stays 0 until setPostedAt is called.
     */
    private long postedAt;

    public RecordedCommentModel(String userId, String name, String comment, Map<String, String> likes, ArrayList<RecordedCommentModel> replies) {
        this.userId = userId;
        this.name = name;
        this.comment = comment;
        this.likes = likes;
        // Stores the caller's list itself, so later changes through getReplies or through the
        // caller's reference show up in both places.
        this.replies = replies;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getComment() {
        return comment;
    }

    public ArrayList<RecordedCommentModel> getReplies() {
        return replies;
    }

    public void setPostedAt(long postedAt) {
        this.postedAt = postedAt;
    }
}
