/*
 * Serializable read-only record of a video entry: title, file link, thumbnail, course and video
 * ids, two PDF links, several flags, a quiz id and an attached CourseModel. The flags stay
 * strings, so callers compare text rather than booleans, and no setters exist.
 */
package com.appx.core.model;

import java.io.Serializable;

public class LiveVideoModel implements Serializable {
    private String title;
    private String fileLink;
    private String thumbnail;
    private String courseId;
    private String videoId;
    private String pdfLink;
    private String pdfLink2;
    /**
     * saveFlag through ytFlag are plain strings; this class gives them no meaning and checks no
     * values.
     */
    private String saveFlag;
    private String isPremiere;
    private String recordingSchedule;
    private String liveRewindEnable;
    private String ytFlag;
    private String liveQuizId;
    /**
     * Java serialization of this object also writes specialCourse, so CourseModel must be
     * Serializable, or writing a non-null value fails with NotSerializableException.
     */
    private CourseModel specialCourse;

    public String getTitle() {
        return title;
    }

    public String getFileLink() {
        return fileLink;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getPdfLink2() {
        return pdfLink2;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getIsPremiere() {
        return isPremiere;
    }

    public String getRecordingSchedule() {
        return recordingSchedule;
    }

    public String getLiveRewindEnable() {
        return liveRewindEnable;
    }

    public String getYtFlag() {
        return ytFlag;
    }

    public String getLiveQuizId() {
        return liveQuizId;
    }

    public CourseModel getSpecialCourse() {
        return specialCourse;
    }
}
