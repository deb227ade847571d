package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row of a doubt comment; rootView is the row's card. */
public final class DoubtCommentViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;

    public DoubtCommentViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
    }
}
