package app.courses.ui;

import base.BaseListAdapter;
import com.appx.core.activity.CategorizedCourseActivity;
import com.appx.core.model.CourseModel;
import com.appx.core.model.CoursePricingPlansModel;

/**
 * Pricing plans of a course in the activity's plan sheet: a tap closes the sheet and starts the
 * purchase with the plan's id.
 */
public final class PricingPlanAdapter extends BaseListAdapter<CoursePricingPlansModel> {
    public final CourseModel course;
    public final CategorizedCourseActivity activity;

    public PricingPlanAdapter(CourseModel course, CategorizedCourseActivity activity) {
        super(course.getPricingPlans());
        this.course = course;
        this.activity = activity;
    }

    @Override
    protected void bind(RowHolder holder, CoursePricingPlansModel item, int position) {
        holder.title.setText("\u20B9 " + item.getPrice());
        holder.itemView.setOnClickListener(v -> {
            if (activity.pricingDialog != null) {
                activity.pricingDialog.dismiss();
            }
            activity.startPurchase(course, item.getId());
        });
    }
}
