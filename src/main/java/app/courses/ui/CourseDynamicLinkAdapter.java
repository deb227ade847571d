/*
 * Lists courses by name and thumbnail, and picks each row's tap route from the course's folder
 * flag. Every row's subtitle reads Share and has its own router, kind 26. Each router gets this
 * adapter and the bound course.
 */
package app.courses.ui;

import base.BaseListAdapter;
import app.listener.CourseNavigator;
import app.ui.click.ItemActionClickListener;
import app.ui.click.SwitchClickListener;
import com.amplifyframework.devmenu.PayloadClickListener;
import com.appx.core.model.CourseModel;
import java.util.List;

/**
 * Folder courses with share: a folder course opens as a folder (SwitchClickListener 22), any
 * other course is selected (ItemActionClickListener, default kind); the subtitle shares the
 * course (PayloadClickListener 26).
 */
public final class CourseDynamicLinkAdapter extends BaseListAdapter<CourseModel> {
    public interface Listener {
        void openFolder(CourseModel folder);

        void onCourseSelected(CourseModel course);
    }

    public final Listener listener;
    public final CourseNavigator navigator;

    public CourseDynamicLinkAdapter(List<CourseModel> list, Listener listener, CourseNavigator navigator) {
        super(list);
        this.listener = listener;
        this.navigator = navigator;
    }

    @Override
    protected void bind(RowHolder holder, CourseModel item, int position) {
        holder.title.setText(item.getCourseName());
        app.util.AppUtils.loadImage(holder.itemView.getContext(), holder.image, item.getCourseThumbnail());
        // Only the exact string "1" marks a folder course; null, "0" or any other value takes the
        // plain course route. The constant comes first, so a null flag does not throw.
        if ("1".equals(item.getFolderWiseCourse())) {
            holder.itemView.setOnClickListener(new SwitchClickListener(this, item, 22));
        } else {
            holder.itemView.setOnClickListener(new ItemActionClickListener(this, item, -1));
        }
        showText(holder.subtitle, "Share");
        // The subtitle has its own listener, so its taps go to kind 26 and not to the row's route.
        holder.subtitle.setOnClickListener(new PayloadClickListener(this, item, 26));
    }
}
