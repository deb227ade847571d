/*
 * Shows one row per pricing plan of a course, with its price, and reports a chosen plan to the
 * Listener together with its course. The rows come straight from course.getPricingPlans() at
 * construction, so the course must already carry its plans when the adapter is built.
 */
package app.courses.ui;

import base.BaseListAdapter;

import com.appx.core.model.CourseModel;
import com.appx.core.model.CoursePricingPlansModel;

/** The pricing plans of a course, one row each with its price; a tap chooses the plan. */
public final class PricingPlansAdapter extends BaseListAdapter<CoursePricingPlansModel> {
    public interface Listener {
        void onPricingPlanSelected(CourseModel course, CoursePricingPlansModel plan);
    }

    public final CourseModel course;
    public final Listener listener;

    public PricingPlansAdapter(CourseModel course, Listener listener) {
        super(course.getPricingPlans());
        this.course = course;
        this.listener = listener;
    }

    @Override
    protected void bind(RowHolder holder, CoursePricingPlansModel plan, int position) {
        holder.title.setText("\u20B9 " + plan.getPrice());
        holder.itemView.setOnClickListener(view -> listener.onPricingPlanSelected(course, plan));
    }
}
