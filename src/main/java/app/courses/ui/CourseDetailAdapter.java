package app.courses.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseListAdapter;
import app.ui.click.ItemActionClickListener;
import app.ui.click.SwitchClickListener;
import com.amplifyframework.devmenu.PayloadClickListener;
import com.appx.core.model.CourseModel;
import com.speedycurrent.speedycurrentaffairs2019.R;
import java.util.List;

/**
 * Folder courses: the row selects the course (ItemActionClickListener 15), the title opens its
 * details (SwitchClickListener 10). With showPrice the price is shown under the name. A null
 * entry is the loading row of a paged list.
 */
public final class CourseDetailAdapter extends BaseListAdapter<CourseModel> {
    public interface Listener {
        void onCourseSelected(CourseModel course);

        void openCourseDetails(CourseModel course);
    }

    private static final int LOADING = 1;

    public final Listener listener;
    public final boolean showPrice;

    public CourseDetailAdapter(Listener listener, boolean showPrice) {
        this.listener = listener;
        this.showPrice = showPrice;
    }

    /** Adds a page of courses at the end. */
    public void addCourses(List<? extends CourseModel> courses) {
        int start = items.size();
        items.addAll(courses);
        notifyItemRangeInserted(start, courses.size());
    }

    /** Drops the loading row (a null entry) at the end, added while the next page loads. */
    public void removeLoadingItem() {
        int last = items.size() - 1;
        if (last >= 0 && items.get(last) == null) {
            items.remove(last);
            notifyItemRemoved(last);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? LOADING : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LOADING) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false)) {
            };
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (items.get(position) != null) {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    protected void bind(RowHolder holder, CourseModel item, int position) {
        holder.title.setText(item.getCourseName());
        showText(holder.subtitle, showPrice ? "\u20B9 " + item.getPrice() : null);
        app.util.AppUtils.loadImage(holder.itemView.getContext(), holder.image, item.getCourseThumbnail());
        holder.itemView.setOnClickListener(new ItemActionClickListener(this, item, 15));
        holder.title.setOnClickListener(new SwitchClickListener(this, item, 10));
    }
}
