/*
 * Holds one recorded item. Only the three-value constructor is declared, and it sets id, title and
 * downloadLink. In objects built with it, every other field stays null and ytFlag stays 0.
 * imageUrl is the only field with a setter.
 */
package com.appx.core.model;

import java.util.List;

/**
 * A recorded item (video, audio, PDF or quiz). Doubts, comments and audios are turned into one
 * with the three-value constructor so that the players can take them.
 */
public class AllRecordModel {
    private String id;
    private String title;
    private String downloadLink;
    private String downloadLink2;
    private List<QualityModel> download_links;
    private String embedUrl;
    private String fileLink;
    private String mediaId;
    private String quizTitleId;
    private String recordingType;
    /**
     * An int, so an unset value reads as 0, not null.
     */
    private int ytFlag;
    private String imageUrl;

    public AllRecordModel(String id, String title, String downloadLink) {
        this.id = id;
        this.title = title;
        this.downloadLink = downloadLink;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getDownloadLink2() {
        return downloadLink2;
    }

    public List<QualityModel> getDownload_links() {
        return download_links;
    }

    public String getEmbedUrl() {
        return embedUrl;
    }

    public String getFileLink() {
        return fileLink;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getQuizTitleId() {
        return quizTitleId;
    }

    public String getRecordingType() {
        return recordingType;
    }

    public int getYtFlag() {
        return ytFlag;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * The only way shown to change a built record, and only its picture.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String toString() {
        // Leaves out every field but the three that the constructor sets; for example, a record
        // built as ("7", "Intro", null) prints "AllRecordModel{id=7, title=Intro,
        // downloadLink=null}".
        return "AllRecordModel{id=" + id + ", title=" + title + ", downloadLink=" + downloadLink + "}";
    }
}
