package app.courses.ui;

import com.appx.core.model.Tile;

/** Tap on a home tile; same action as TileActionListener. */
public final class TileTitleListener extends TileActionListener {
    public TileTitleListener(ThemeAdapter adapter, Tile tile, int kind) {
        super(adapter, tile, kind);
    }
}
