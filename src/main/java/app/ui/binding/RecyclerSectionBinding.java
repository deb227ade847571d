/*
 * Holds a LinearLayout root, a title, a RecyclerView and a StateHolder. The two constructors take
 * title and recycler in opposite orders and record which one was used in kind: 0 for title first
 * and 1 for recycler first.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import toolbar.StateHolder;

public final class RecyclerSectionBinding {
    // Which layout this binding holds
    public final int kind;

    public final LinearLayout rootView;

    public final StateHolder content;

    public final RecyclerView recycler;

    public final TextView title;

    public RecyclerSectionBinding(LinearLayout rootView, TextView title, RecyclerView recycler,
            StateHolder content) {
        kind = 0;
        this.rootView = rootView;
        this.title = title;
        this.recycler = recycler;
        this.content = content;
    }

    public RecyclerSectionBinding(LinearLayout rootView, RecyclerView recycler, TextView title,
            StateHolder content) {
        kind = 1;
        this.rootView = rootView;
        this.recycler = recycler;
        this.title = title;
        this.content = content;
    }
}
