package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

/** fragment_on_boarding: a RelativeLayout root with the page image (kind 2). */
public final class OnBoardingBinding {
    public final int kind;
    public final Object root;
    public final Object image;

    public OnBoardingBinding(RelativeLayout root, ImageView image, int kind) {
        this.kind = kind;
        this.root = root;
        this.image = image;
    }
}
