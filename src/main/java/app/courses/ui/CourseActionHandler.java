/*
 * Binds courses into shared list rows with three click targets, all CourseActionListener built
 * from this adapter and the course: the row uses kind 1, the image kind 3, and the subtitle kind 2
 * for a free course or kind 0 otherwise. A course is free only when its price string is exactly
 * "0". The listener and navigator are public, so they are reachable through the adapter each click
 * listener receives.
 */
package app.courses.ui;

import android.app.Activity;
import base.BaseListAdapter;
import app.listener.CourseNavigator;
import com.appx.core.activity.CourseActivity;
import com.appx.core.model.CourseModel;
import java.util.List;

/**
 * Courses with installments. The row selects the course's installment plan, the subtitle opens
 * the installments screen (or enrols in a free course), the image shares the course
 * (CourseActionListener kinds 1, 0, 2 and 3).
 */
public final class CourseActionHandler extends BaseListAdapter<CourseModel> {
    public interface Listener {
        void onInstallmentSelected(CourseModel course);

        void onPurchaseCompleted(String courseId);
    }

    public final CourseActivity activity;
    public final Listener listener;
    public final CourseNavigator navigator;

    public CourseActionHandler(CourseActivity activity, List<CourseModel> list, Listener listener, CourseNavigator navigator) {
        super(list);
        this.activity = activity;
        this.listener = listener;
        this.navigator = navigator;
    }

    @Override
    protected void bind(RowHolder holder, CourseModel item, int position) {
        holder.title.setText(item.getCourseName());
        holder.image.setVisibility(android.view.View.VISIBLE);
        app.util.AppUtils.loadImage(activity, holder.image, item.getCourseThumbnail());
        holder.itemView.setOnClickListener(new CourseActionListener(this, item, 1));
        // Exact string match: a price of "0.00", "" or null counts as paid, shows "Installments"
        // and sends the subtitle to kind 0.
        boolean free = "0".equals(item.getPrice());
        showText(holder.subtitle, free ? "Enrol for free" : "Installments");
        holder.subtitle.setOnClickListener(new CourseActionListener(this, item, free ? 2 : 0));
        holder.image.setOnClickListener(new CourseActionListener(this, item, 3));
    }
}
