package tiles;

import android.content.Context;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.appx.core.model.Tile;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.Locale;

/**
 * Styles a home tile for a theme. The theme tag ("t1" ... "t11") and the tile type name the
 * resources: drawable "<tag>_<type>" (for example t1_courses) is the tile's icon, falling back to
 * the app logo, and color "<tag>_<type>" is the card's background, where the layout's own
 * background stays if that color is not defined.
 */
public final class TileStyler {
    private TileStyler() {
    }

    public static void styleImage(ImageView image, Context context, Tile tile, String themeTag) {
        int drawable = resource(context, tile, themeTag, "drawable");
        image.setImageResource(drawable != 0 ? drawable : R.drawable.app_logo);
    }

    public static void styleCard(CardView card, Context context, Tile tile, String themeTag) {
        int color = resource(context, tile, themeTag, "color");
        if (color != 0) {
            card.setCardBackgroundColor(ContextCompat.getColor(context, color));
        }
    }

    private static int resource(Context context, Tile tile, String themeTag, String kind) {
        if (tile.getType() == null) {
            return 0;
        }
        String name = themeTag + "_" + tile.getType().toLowerCase(Locale.ROOT);
        return context.getResources().getIdentifier(name, kind, context.getPackageName());
    }
}
