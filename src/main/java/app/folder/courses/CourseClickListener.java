package app.folder.courses;

import android.app.Dialog;
import android.view.View;

import com.appx.core.model.CourseModel;

import app.util.AppUtils;

/**
 * Clicks of the video-course detail screen; kind picks the action. 12: Buy (fragment, course)
 * opens the pricing plans, or buys with plan "-1" when the course has none. 13: Confirm on the
 * study-material sheet (sheet, fragment) closes it, selects the material and opens the payment sheet.
 */
public final class CourseClickListener implements View.OnClickListener {
    public final Object target;
    public final Object item;
    public final int kind;

    public CourseClickListener(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 12: {
                VideoCourseDetailFragment fragment = (VideoCourseDetailFragment) target;
                if (AppUtils.isListEmpty(((CourseModel) item).getPricingPlans())) {
                    fragment.startPurchase("-1");
                } else {
                    fragment.showPricingPlans();
                }
                return;
            }
            case 13: {
                VideoCourseDetailFragment fragment = (VideoCourseDetailFragment) item;
                ((Dialog) target).dismiss();
                fragment.setBookSelected(1);
                fragment.showPaymentSheet();
                return;
            }
            default:
                throw new IllegalStateException("CourseClickListener kind " + kind + " is not handled");
        }
    }
}
