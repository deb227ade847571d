/*
 * Lists a category's courses with name, thumbnail and a subtitle chosen from the paid flag. The
 * row and the subtitle each get a click router built from this adapter and the course. Host
 * carries the navigation and purchase calls, and onCourseClick passes a course's id, test series
 * id and paid flag to openCourseDetail.
 */
package app.courses.ui;

import base.BaseListAdapter;
import app.ui.click.ItemActionClickListener;
import app.ui.click.SwitchClickListener;
import com.appx.core.model.CourseModel;
import java.util.List;

/**
 * Courses of a category: the row opens the course detail (ItemActionClickListener 20), the
 * subtitle opens or buys it (SwitchClickListener 17).
 */
public final class CourseListAdapter extends BaseListAdapter<CourseModel> {
    /** The screen that opens and sells the listed courses. */
    public interface Host {
        void openCourseDetail(String id, String testSeriesId, String isPaid);

        void openPaidCourse(String id, String testSeriesId, String isPaid);

        void purchaseCourse(CourseModel course, String planId);

        void showPricingPlans(CourseModel course);
    }

    public final Host activity;

    public CourseListAdapter(Host activity, List<CourseModel> list) {
        super(list);
        this.activity = activity;
    }

    public void onCourseClick(CourseModel model) {
        activity.openCourseDetail(model.getId(), model.getTest_series_id(), model.getIsPaid());
    }

    @Override
    protected void bind(RowHolder holder, CourseModel item, int position) {
        holder.title.setText(item.getCourseName());
        // Only isPaid equal to "1" shows Open. Any other value, null included, shows Buy with the
        // price, e.g. "Buy ₹ 499" for a price of 499.
        showText(holder.subtitle, "1".equals(item.getIsPaid()) ? "Open" : "Buy \u20B9 " + item.getPrice());
        app.util.AppUtils.loadImage(holder.itemView.getContext(), holder.image, item.getCourseThumbnail());
        holder.itemView.setOnClickListener(new ItemActionClickListener(this, item, 20));
        holder.subtitle.setOnClickListener(new SwitchClickListener(this, item, 17));
    }
}
