package app.courses.ui;

import android.app.Activity;
import base.BaseListAdapter;
import app.listener.CourseNavigator;
import app.ui.click.ItemActionClickListener;
import com.amplifyframework.devmenu.PayloadClickListener;
import com.appx.core.activity.CourseActivity;
import com.appx.core.model.CourseModel;
import java.util.List;

/**
 * Courses: the row opens the course (CourseClickListener, default kind), the subtitle enrols in a
 * free course or shares a paid one, the image selects the course (ItemActionClickListener 17).
 * With folderLayout, unpaid courses open as folders. An unbought priced course's "Buy" button buys it (Navigator).
 */
public final class CourseAdapter extends BaseListAdapter<CourseModel> {
    public interface Listener {
        void onCourseSelected(CourseModel course);

        void openCourseDetails(CourseModel course);

        void openCourseFolder(CourseModel course);
    }

    /** Share actions plus free enrolment, done by the hosting screen. */
    public interface Navigator extends CourseNavigator {
        void onPurchaseCompleted(String courseId);

        void buyCourse(CourseModel course);
    }

    public final Activity activity;
    public final Listener listener;
    public final Navigator navigator;
    public final boolean folderLayout;

    public CourseAdapter(Activity activity, List<CourseModel> list, Listener listener, Navigator navigator, boolean folderLayout) {
        super(list);
        this.activity = activity;
        this.listener = listener;
        this.navigator = navigator;
        this.folderLayout = folderLayout;
    }

    public void openCourseFolder(CourseModel course) {
        listener.openCourseFolder(course);
    }

    public void openCourseDetails(CourseModel course) {
        listener.openCourseDetails(course);
    }

    @Override
    protected void bind(RowHolder holder, CourseModel item, int position) {
        holder.title.setText(item.getCourseName());
        holder.image.setVisibility(android.view.View.VISIBLE);
        app.util.AppUtils.loadImage(activity, holder.image, item.getCourseThumbnail());
        holder.itemView.setOnClickListener(new CourseClickListener(this, item, 1));
        holder.image.setOnClickListener(new ItemActionClickListener(this, item, 17));
        boolean free = "0".equals(item.getIsPaid()) && "0".equals(item.getPrice());
        showText(holder.subtitle, free ? "Enrol for free" : "Share");
        holder.subtitle.setOnClickListener(free ? new CourseClickListener(this, item, 0) : new PayloadClickListener(this, item, 14));
        // an unbought priced course has a "Buy" button, bought by the hosting screen
        android.widget.Button buy = holder.itemView.findViewById(com.speedycurrent.speedycurrentaffairs2019.R.id.item_action);
        boolean forSale = !free && !"1".equals(item.getIsPaid());
        buy.setText("Buy");
        buy.setVisibility(forSale ? android.view.View.VISIBLE : android.view.View.GONE);
        buy.setOnClickListener(v -> navigator.buyCourse(item));
    }
}
