/*
 * Holds the views of a swipe-to-refresh list, plus a ListAdapter, with kind recording the layout.
 * The views are a LinearLayout root, a RelativeLayout container, a RecyclerView and its
 * SwipeRefreshLayout.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bindings.ListAdapter;

public final class SwipeListBinding {
    // Which layout this binding holds
    public final int kind;

    public final LinearLayout rootView;

    public final RelativeLayout container;

    public final ListAdapter listState;

    public final RecyclerView recycler;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * All values, kind included, are stored as given with no checks.
     */
    public SwipeListBinding(LinearLayout rootView, RelativeLayout container,
            ListAdapter listState, RecyclerView recycler, SwipeRefreshLayout refreshLayout, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.container = container;
        this.listState = listState;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
    }
}
