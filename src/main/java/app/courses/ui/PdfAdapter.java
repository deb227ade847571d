package app.courses.ui;

import android.content.Context;
import base.BaseListAdapter;
import app.ui.click.MultiActionClickListener2;
import com.appx.core.model.LiveVideoModel;
import java.util.List;

/** Class PDFs; a tap opens the PDF viewer (MultiActionClickListener2 25). */
public final class PdfAdapter extends BaseListAdapter<LiveVideoModel> {
    public final Context context;

    public PdfAdapter(Context context, List<LiveVideoModel> list) {
        super(list);
        this.context = context;
    }

    @Override
    protected void bind(RowHolder holder, LiveVideoModel item, int position) {
        holder.title.setText(item.getTitle());
        holder.itemView.setOnClickListener(new MultiActionClickListener2(this, item, 25));
    }
}
