/*
 * Lists offline courses by name and reports a tapped course to a Listener as its id. createHolder
 * returns only Holder, and bind stores the row's model in that holder before setting the click
 * handler. The handler receives the holder rather than the model, so it reads whatever course the
 * holder shows at that moment.
 */
package app.courses.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import base.BaseListAdapter;
import app.ui.click.ItemActionClickListener;
import com.appx.core.model.OfflineCenterCourseModel;
import java.util.List;

/**
 * Offline courses; a tap hands the course id to the listener (ItemActionClickListener 28).
 */
public final class OfflineCenterAdapter extends BaseListAdapter<OfflineCenterCourseModel> {
    public interface Listener {
        void onItemClick(String courseId);
    }

    public final Listener listener;

    public OfflineCenterAdapter(List<OfflineCenterCourseModel> list, Listener listener) {
        super(list);
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View view, int viewType) {
        return new Holder(view);
    }

    @Override
    protected void bind(RowHolder holder, OfflineCenterCourseModel item, int position) {
        ((Holder) holder).model = item;
        holder.title.setText(item.getCourseName());
        holder.itemView.setOnClickListener(new ItemActionClickListener(this, holder, 28));
    }

    /**
     * Recycled holders are rebound, so model follows the row that is now on screen.
     */
    public static final class Holder extends RowHolder {
        public OfflineCenterCourseModel model;

        public Holder(View view) {
            super(view);
        }
    }
}
