package listener;

import android.app.Activity;
import android.view.View;

import app.ui.click.PaymentActivity;
import app.util.AppUtils;

import com.appx.core.activity.CourseInstallmentActivity;

/**
 * Pay button of a course payment sheet: opens the course checkout of the given payment screen
 * with the amount shown on the sheet. kind tells the sheet's variant apart.
 */
public final class PinnedBinding implements View.OnClickListener {
    public final PaymentActivity paymentActivity;
    public final int courseId;
    public final int purchaseType;
    public final String courseName;
    public final String amount;
    public final Activity activity;
    public final int isMaterial;
    public final int isBook;
    public final int kind;

    public PinnedBinding(PaymentActivity paymentActivity, int courseId, int purchaseType, String courseName,
                         String amount, Activity activity, int isMaterial, int isBook, int kind) {
        this.paymentActivity = paymentActivity;
        this.courseId = courseId;
        this.purchaseType = purchaseType;
        this.courseName = courseName;
        this.amount = amount;
        this.activity = activity;
        this.isMaterial = isMaterial;
        this.isBook = isBook;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        paymentActivity.startCoursePayment(activity, courseId, purchaseType, courseName,
                AppUtils.getSheetAmount(((CourseInstallmentActivity) paymentActivity).paymentDialogBinding), isMaterial, isBook);
    }
}
