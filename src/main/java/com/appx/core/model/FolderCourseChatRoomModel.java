package com.appx.core.model;

public class FolderCourseChatRoomModel {
    private String title;

    public String getTitle() {
        return title;
    }
}
