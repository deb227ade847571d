/*
 * Wraps one quality label string, set once by the constructor and read back by getQuality.
 */
package com.appx.core.model;

public class HlsQualityModel {
    private String quality;

    public HlsQualityModel(String quality) {
        this.quality = quality;
    }

    public String getQuality() {
        return quality;
    }
}
