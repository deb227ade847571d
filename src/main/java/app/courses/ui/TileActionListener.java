package app.courses.ui;

import android.view.View;
import com.appx.core.model.Tile;

/**
 * Tap on a home tile: tells the adapter's listener the tile's view type and id. kind names the
 * tile view the listener sits on.
 */
public class TileActionListener implements View.OnClickListener {
    public final ThemeAdapter adapter;
    public final Tile tile;
    public final int kind;

    public TileActionListener(ThemeAdapter adapter, Tile tile, int kind) {
        this.adapter = adapter;
        this.tile = tile;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onTileClick(tile.getType(), tile.getId());
    }
}
