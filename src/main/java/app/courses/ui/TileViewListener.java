package app.courses.ui;

import com.appx.core.model.Tile;

/** Tap on a home tile; same action as TileActionListener. */
public final class TileViewListener extends TileActionListener {
    public TileViewListener(ThemeAdapter adapter, Tile tile, int kind) {
        super(adapter, tile, kind);
    }
}
