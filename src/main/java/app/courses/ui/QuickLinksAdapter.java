/*
 * Lists quick links by title. Each row's click handler gets the adapter, which holds the listener,
 * and the row's link.
 */
package app.courses.ui;

import base.BaseListAdapter;
import com.appx.core.model.QuickLinkDataModel;
import java.util.List;

/** Quick links; a tap hands the link to the screen (ItemClickListener 0). */
public final class QuickLinksAdapter extends BaseListAdapter<QuickLinkDataModel> {
    public final Object listener;

    /**
     * No list is passed, so the implicit no-argument super constructor runs and the rows are
     * whatever the base adapter holds.
     */
    public QuickLinksAdapter(Object listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(RowHolder holder, QuickLinkDataModel item, int position) {
        holder.title.setText(item.getTitle());
        holder.itemView.setOnClickListener(new ItemClickListener(this, item, 0));
    }
}
