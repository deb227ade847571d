package di;

import android.widget.ImageView;

/**
 * Stands in for the chat list's image loader interface (a ChatKit-style ImageLoader, not served):
 * loadImage loads the image at the URL into the view.
 */
public interface ImageLoader {
    void loadImage(ImageView imageView, String url);
}
