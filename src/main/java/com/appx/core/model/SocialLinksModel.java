package com.appx.core.model;

public class SocialLinksModel {
    private int position;

    public int getPosition() {
        return position;
    }
}
