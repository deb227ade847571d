package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row of the exam list; the row's card is both rootView and card, the tap target that opens the exam. */
public final class ExamListViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final View card;

    public ExamListViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        this.card = itemView;
    }
}
