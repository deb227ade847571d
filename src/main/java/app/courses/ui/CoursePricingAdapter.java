/*
 * Lists one course's pricing plans, each row titled with the plan's price after a rupee sign. The
 * row's router gets this adapter and the plan.
 */
package app.courses.ui;

import base.BaseListAdapter;
import app.ui.click.ItemActionClickListener;
import com.appx.core.model.CourseModel;
import com.appx.core.model.CoursePricingPlansModel;

/** Pricing plans of a course; a tap hands the plan to the listener (ItemActionClickListener 12). */
public final class CoursePricingAdapter extends BaseListAdapter<CoursePricingPlansModel> {
    public interface Listener {
        void onPlanSelected(CourseModel course, CoursePricingPlansModel plan);
    }

    public final CourseModel course;
    public final Listener listener;

    public CoursePricingAdapter(CourseModel course, Listener listener) {
        // The rows are the plans as getPricingPlans returns them at construction. The course is
        // kept too, since onPlanSelected takes both the course and the plan.
        super(course.getPricingPlans());
        this.course = course;
        this.listener = listener;
    }

    @Override
    protected void bind(RowHolder holder, CoursePricingPlansModel item, int position) {
        holder.title.setText("\u20B9 " + item.getPrice());
        holder.itemView.setOnClickListener(new ItemActionClickListener(this, item, 12));
    }
}
