package polls;

import android.view.View;

/** Binding of the live player's poll panel: the poll list and the icon that folds it. */
public final class PollBinding {
    public final View pollRecycler;
    public final View pollToggleIcon;

    public PollBinding(View pollRecycler, View pollToggleIcon) {
        this.pollRecycler = pollRecycler;
        this.pollToggleIcon = pollToggleIcon;
    }
}
