/*
 * Holds an audio item's id, title and decryptedDownloadLink, each a read-only string.
 */
package com.appx.core.model;

public class AudioModel {
    private String id;
    private String title;
    private String decryptedDownloadLink;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDecryptedDownloadLink() {
        return decryptedDownloadLink;
    }
}
