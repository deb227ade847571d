/*
 * Read-only popup record of a type flag, an item id, a title, a URL and an image, all strings
 * without setters.
 */
package com.appx.core.model;

public class PopUpModel {
    private String typeFlag;
    private String itemId;
    private String title;
    private String url;
    private String image;

    public String getTypeFlag() {
        return typeFlag;
    }

    public String getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }
}
