package com.appx.core.model;

/** The two download buttons of the video download screen. */
public enum VideoDownloadQuality {
    HIGH_QUALITY,
    STANDARD_QUALITY
}
