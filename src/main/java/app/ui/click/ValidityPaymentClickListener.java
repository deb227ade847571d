/*
 * Closes the activity's payment sheet, then starts a course payment for the stored course id and
 * name, with the amount read back from the sheet's binding.
 */
package app.ui.click;

import android.view.View;

import app.util.AppUtils;

import com.appx.core.activity.MyPurchaseActivity;
import com.appx.core.model.PurchaseType;
import com.appx.core.model.PurchasedCourseModel;

/** Pay row of the validity-extension sheet: closes the sheet and pays the sheet's total for the course. */
public final class ValidityPaymentClickListener implements View.OnClickListener {
    public final MyPurchaseActivity activity;
    public final int courseId;
    public final String courseName;
    public final PurchasedCourseModel course;

    public ValidityPaymentClickListener(MyPurchaseActivity activity, int courseId, String courseName, PurchasedCourseModel course) {
        this.activity = activity;
        this.courseId = courseId;
        this.courseName = courseName;
        this.course = course;
    }

    @Override
    public void onClick(View view) {
        activity.paymentDialog.dismiss();
        // The amount is read from the binding at tap time rather than fixed when the listener is
        // made; the type key is Course's and the last two arguments are 0.
        activity.startCoursePayment(activity, courseId, PurchaseType.Course.getKey(), courseName,
                AppUtils.getSheetAmount(activity.paymentsBinding), 0, 0);
    }
}
