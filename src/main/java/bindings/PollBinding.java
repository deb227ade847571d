package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the purchased-teachers screen: root, the no-data include, the list and the title.
 * noData and purchasedTeachersList are read back through casts.
 */
public final class PollBinding {
    public final LinearLayout root;
    public final Object noData;
    public final Object purchasedTeachersList;
    public final TextView title;
    public final int variant;

    public PollBinding(LinearLayout root, Object noData, RecyclerView purchasedTeachersList, TextView title, int variant) {
        this.root = root;
        this.noData = noData;
        this.purchasedTeachersList = purchasedTeachersList;
        this.title = title;
        this.variant = variant;
    }
}
