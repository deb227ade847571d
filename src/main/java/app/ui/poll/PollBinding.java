package app.ui.poll;

import androidx.cardview.widget.CardView;

/** A faculty card row: its card root opens the faculty screen. */
public final class PollBinding {
    public final Object root;

    public PollBinding(CardView root) {
        this.root = root;
    }
}
