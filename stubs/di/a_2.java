package di;

import android.widget.ImageView;

/**
 * Stands in for the chat list's image loader interface (a ChatKit-style ImageLoader, not served):
 * d loads the image at the URL into the view.
 */
public interface a_2 {
    void d(ImageView imageView, String url);
}
