/*
 * Lists searched courses, each row showing name, rupee-prefixed price and thumbnail, with the
 * row's tap wired to a router that gets this adapter and the course.
 */
package app.courses.ui;

import android.content.Context;
import base.BaseListAdapter;
import app.ui.click.ItemActionClickListener;
import com.appx.core.model.CourseModel;
import java.util.List;

/** Searched courses; a tap opens the course detail (ItemActionClickListener 10). */
public class CourseDetailSearchAdapter extends BaseListAdapter<CourseModel> {
    public final Context activity;

    public CourseDetailSearchAdapter(Context activity, List<CourseModel> list) {
        super(list);
        this.activity = activity;
    }

    @Override
    protected void bind(RowHolder holder, CourseModel item, int position) {
        holder.title.setText(item.getCourseName());
        showText(holder.subtitle, "\u20B9 " + item.getPrice());
        // Thumbnails load with the context given to the constructor, not with the row view's
        // context.
        app.util.AppUtils.loadImage(activity, holder.image, item.getCourseThumbnail());
        holder.itemView.setOnClickListener(new ItemActionClickListener(this, item, 10));
    }
}
