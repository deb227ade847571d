/*
 * Holds a live doubt built in one constructor call from seven values: course id, title,
 * description, user id, user name, answer and a status number, all read back through getters with
 * no setters.
 */
package com.appx.core.model;

/**
 * A live doubt as written to the realtime doubt store.
 */
public class FirebaseLiveDoubtModel {
    private String courseId;
    private String title;
    private String description;
    private String userId;
    private String userName;
    private String answer;
    /**
     * A boxed Long, so status may be null, unlike a primitive long, and callers must check before
     * unboxing.
     */
    private Long status;

    public FirebaseLiveDoubtModel(String courseId, String title, String description, String userId, String userName, String answer, Long status) {
        this.courseId = courseId;
        this.title = title;
        this.description = description;
        this.userId = userId;
        this.userName = userName;
        this.answer = answer;
        this.status = status;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public Long getStatus() {
        return status;
    }
}
