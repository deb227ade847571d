/*
 * Lists live classes by title with a "PDF" subtitle. The subtitle's ItemClickListener gets the
 * holder, the item and code 8. The holder keeps a reference to this adapter and so to the
 * activity.
 */
package app.courses.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.app.Activity;
import android.view.View;
import base.BaseListAdapter;
import com.appx.core.model.LiveVideoModel;
import java.util.List;

/**
 * Live class list with the class notes: the subtitle opens the second PDF link (ItemClickListener 8).
 */
public final class LiveVideoListAdapter extends BaseListAdapter<LiveVideoModel> {
    public final Activity activity;

    public LiveVideoListAdapter(Activity activity, List<LiveVideoModel> list) {
        super(list);
        this.activity = activity;
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected void bind(RowHolder holder, LiveVideoModel item, int position) {
        holder.title.setText(item.getTitle());
        // The label is shown on every row without checking whether the item has a PDF link.
        showText(holder.subtitle, "PDF");
        holder.subtitle.setOnClickListener(new ItemClickListener(holder, item, 8));
    }

    public final class ViewHolder extends RowHolder {
        public final LiveVideoListAdapter adapter = LiveVideoListAdapter.this;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
