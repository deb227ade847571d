/*
 * Lists study material by title in two row kinds that differ only in where a tap leads.
 * getItemViewType sorts each item by its PDF link and free status, and createHolder makes the
 * matching holder class. bind reads that holder class back to pick the click kind, so the view
 * type and the click kind always agree. The click handler gets the holder, whose outer field leads
 * back to this adapter and its context.
 */
package app.courses.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.view.View;
import base.BaseListAdapter;
import app.ui.click.SwitchClickListener;
import com.appx.core.model.StudyModel;
import java.util.List;

/**
 * Study material with PDFs: free items with a PDF link open it (SwitchClickListener default kind),
 * others offer the purchase of a paid item (SwitchClickListener 28).
 */
public final class StudyMaterialListAdapter extends BaseListAdapter<StudyModel> {
    public final Context context;

    public StudyMaterialListAdapter(Context context, List<StudyModel> list) {
        super(list);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: link "notes.pdf" with free status "1" gives the PDF type. The same link with
        // status "0" gives the plain type, and so does an empty or null link with any status.
        String link = items.get(position).getPdfLink();
        // a paid item goes through the purchase check (kind 28), as in the whole list
        return link == null || link.isEmpty() || !"1".equals(items.get(position).getFreeStatus())
                ? MaterialViewHolder.VIEW_TYPE : MaterialPdfViewHolder.VIEW_TYPE;
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View view, int viewType) {
        return viewType == MaterialPdfViewHolder.VIEW_TYPE ? new MaterialPdfViewHolder(view) : new MaterialViewHolder(view);
    }

    @Override
    protected void bind(RowHolder holder, StudyModel item, int position) {
        holder.title.setText(item.getTitle());
        int kind = holder instanceof MaterialPdfViewHolder ? -1 : 28;
        holder.itemView.setOnClickListener(new SwitchClickListener(holder, item, kind));
    }

    public final class MaterialViewHolder extends RowHolder {
        public static final int VIEW_TYPE = 0;
        public final StudyMaterialListAdapter outer = StudyMaterialListAdapter.this;

        public MaterialViewHolder(View view) {
            super(view);
        }
    }

    public final class MaterialPdfViewHolder extends RowHolder {
        public static final int VIEW_TYPE = 1;
        public final StudyMaterialListAdapter outer = StudyMaterialListAdapter.this;

        public MaterialPdfViewHolder(View view) {
            super(view);
        }
    }
}
