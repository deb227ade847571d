/*
 * Holds the eight strings of a live doubt. They are set only by the constructor, in the order
 * image, courseId, title, description, userId, baseUrl, appName, userName. Swapping two of these
 * arguments still compiles but sends the values in the wrong fields.
 */
package com.appx.core.model;

/**
 * Body of the request that posts a live doubt on a course.
 */
public class AskCourseLiveDoubtModel {
    private String image;
    private String courseId;
    private String title;
    private String description;
    private String userId;
    private String baseUrl;
    /**
     * Stored by the constructor but, unlike the other seven fields, it has no getter.
     */
    private String appName;
    private String userName;

    public AskCourseLiveDoubtModel(String image, String courseId, String title, String description, String userId, String baseUrl, String appName, String userName) {
        this.image = image;
        this.courseId = courseId;
        this.title = title;
        this.description = description;
        this.userId = userId;
        this.baseUrl = baseUrl;
        this.appName = appName;
        this.userName = userName;
    }

    public String getImage() {
        return image;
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

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getUserName() {
        return userName;
    }
}
