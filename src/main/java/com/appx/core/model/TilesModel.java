package com.appx.core.model;

import java.util.List;

public class TilesModel {
    private int isActive;
    private List<Tile> tiles;

    public int isActive() {
        return isActive;
    }

    public List<Tile> getTiles() {
        return tiles;
    }
}
