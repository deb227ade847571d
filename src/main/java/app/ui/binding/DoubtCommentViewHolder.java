package app.ui.binding;

import android.view.View;

import base.BaseListAdapter;

/** Row of a doubt comment; rootView is the row's card. */
public final class DoubtCommentViewHolder extends BaseListAdapter.RowHolder {
    public final View rootView;

    public DoubtCommentViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
    }
}
