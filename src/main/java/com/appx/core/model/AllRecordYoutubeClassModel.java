/*
 * Holds a YouTube class entry: file link, title, chat status and save flag, all as strings, with
 * getters only.
 */
package com.appx.core.model;

public class AllRecordYoutubeClassModel {
    private String file_link;
    private String title;
    private String chatStatus;
    private String save_flag;

    public String getFile_link() {
        return file_link;
    }

    public String getTitle() {
        return title;
    }

    public String getChatStatus() {
        return chatStatus;
    }

    public String getSave_flag() {
        return save_flag;
    }
}
