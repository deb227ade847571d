package app.courses.ui;

import android.view.View;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseListAdapter;
import app.ui.click.ClickListener;
import java.util.List;

/** Rows of a heading and its details; a tap shows or hides the details (ClickListener 14). */
public final class ExpandableAdapter extends BaseListAdapter<Pair<String, String>> {

    public ExpandableAdapter(List<Pair<String, String>> rows) {
        super(rows);
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected void bind(RowHolder holder, Pair<String, String> item, int position) {
        holder.title.setText(item.first);
        holder.subtitle.setText(item.second);
        holder.subtitle.setVisibility(View.GONE);
    }

    /** The details are the row's subtitle, hidden until the row is tapped. */
    public static final class ViewHolder extends RowHolder {
        public final View detailsLayout;

        public ViewHolder(View view) {
            super(view);
            detailsLayout = subtitle;
            view.setOnClickListener(new ClickListener(this, 14));
        }
    }
}
