/*
 * Lists class PDFs by title. Each row's click handler gets the adapter and that row's
 * LiveVideoModel, so it has both the held context and the record it needs.
 */
package app.courses.ui;

import android.content.Context;
import base.BaseListAdapter;
import app.ui.click.ItemActionClickListener;
import com.appx.core.model.LiveVideoModel;
import java.util.List;

/** Class PDFs; a tap opens the PDF viewer (ItemActionClickListener 25). */
public final class PdfAdapter extends BaseListAdapter<LiveVideoModel> {
    public final Context context;

    public PdfAdapter(Context context, List<LiveVideoModel> list) {
        super(list);
        this.context = context;
    }

    @Override
    protected void bind(RowHolder holder, LiveVideoModel item, int position) {
        holder.title.setText(item.getTitle());
        holder.itemView.setOnClickListener(new ItemActionClickListener(this, item, 25));
    }
}
