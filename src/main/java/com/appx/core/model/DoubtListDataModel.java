/*
 * Serializable read-only record of a posted doubt: id, exam id, poster's name, time, text, image
 * and audio, all strings without setters.
 */
package com.appx.core.model;

import java.io.Serializable;

public class DoubtListDataModel implements Serializable {
    private String id;
    private String examId;
    private String userName;
    /**
     * Kept as text; this class neither parses nor checks its date format.
     */
    private String datetime;
    private String doubt;
    private String image;
    private String audio;

    public String getId() {
        return id;
    }

    public String getExamId() {
        return examId;
    }

    public String getUserName() {
        return userName;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getDoubt() {
        return doubt;
    }

    public String getImage() {
        return image;
    }

    public String getAudio() {
        return audio;
    }
}
