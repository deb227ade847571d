/*
 * Holds the two TextViews of a small text row, set once by the constructor.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class TwoTextBinding {
    public final TextView primaryText;
    public final TextView secondaryText;

    public TwoTextBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.primaryText = textView;
        this.secondaryText = textView2;
    }
}
