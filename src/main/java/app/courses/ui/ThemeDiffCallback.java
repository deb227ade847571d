package app.courses.ui;

import androidx.recyclerview.widget.DiffUtil;
import com.appx.core.model.Tile;
import java.util.Objects;

/** Diff of home tiles: the same tile has the same id. */
public final class ThemeDiffCallback extends DiffUtil.ItemCallback<Tile> {
    @Override
    public boolean areItemsTheSame(Tile oldItem, Tile newItem) {
        return Objects.equals(oldItem.getId(), newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(Tile oldItem, Tile newItem) {
        return oldItem.equals(newItem);
    }
}
