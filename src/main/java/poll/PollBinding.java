package poll;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Binding of the live-class poll include: the question, its options list and its image. */
public final class PollBinding {
    public final LinearLayout root;
    public final RecyclerView options;
    public final TextView questionText;
    public final ImageView view;
    public final int variant;

    public PollBinding(LinearLayout root, RecyclerView options, TextView questionText, ImageView view, int variant) {
        this.root = root;
        this.options = options;
        this.questionText = questionText;
        this.view = view;
        this.variant = variant;
    }
}
