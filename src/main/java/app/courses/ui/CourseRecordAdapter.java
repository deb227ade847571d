/*
 * Lists a category's courses with name, rupee-prefixed price and thumbnail. The row and the image
 * each get a click router built from this adapter and the course. The activity, the course view
 * model and the listener are held on the adapter, and the activity also serves as the context for
 * image loading.
 */
package app.courses.ui;

import base.BaseListAdapter;
import app.ui.click.SwitchClickListener;
import com.amplifyframework.devmenu.PayloadClickListener;
import com.appx.core.activity.CategorizedCourseActivity;
import com.appx.core.model.CourseModel;
import com.appx.core.viewmodel.CourseViewModel;
import java.util.List;

/**
 * Courses of one category: the row opens or buys the course (SwitchClickListener 3); the image
 * selects the course on the course view model and tells the listener (PayloadClickListener 6).
 */
public final class CourseRecordAdapter extends BaseListAdapter<CourseModel> {
    public interface Listener {
        void onCourseSelected();
    }

    public final CategorizedCourseActivity activity;
    public final CourseViewModel courseHelper;
    public final Listener listener;

    public CourseRecordAdapter(CategorizedCourseActivity activity, List<CourseModel> list, CourseViewModel courseHelper, Listener listener) {
        super(list);
        this.activity = activity;
        this.courseHelper = courseHelper;
        this.listener = listener;
    }

    @Override
    protected void bind(RowHolder holder, CourseModel item, int position) {
        holder.title.setText(item.getCourseName());
        showText(holder.subtitle, "\u20B9 " + item.getPrice());
        // The image is set visible on each bind, so a recycled row always shows the thumbnail and
        // keeps its click target.
        holder.image.setVisibility(android.view.View.VISIBLE);
        app.util.AppUtils.loadImage(activity, holder.image, item.getCourseThumbnail());
        holder.itemView.setOnClickListener(new SwitchClickListener(this, item, 3));
        holder.image.setOnClickListener(new PayloadClickListener(this, item, 6));
    }
}
