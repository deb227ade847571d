/*
 * Holds a home tile's id, type, title and textColor strings; type carries the values that TileType
 * lists.
 */
package com.appx.core.model;

public class Tile {
    private String id;
    private String type;
    private String title;
    private String textColor;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getId() {
        return id;
    }
}
