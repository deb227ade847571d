package com.appx.core.model;

import java.util.List;

public class TilesModel {
    private int isActive;
    private List<Tile> tiles;
    /** The home theme the tiles are laid out in (ThemeAdapter's themeId). */
    private int theme;

    public int isActive() {
        return isActive;
    }

    public List<Tile> getTiles() {
        return tiles;
    }

    public int getTheme() {
        return theme;
    }
}
