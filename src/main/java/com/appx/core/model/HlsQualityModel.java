package com.appx.core.model;

public class HlsQualityModel {
    private String quality;

    public String getQuality() {
        return quality;
    }
}
