/*
 * Handles a click on a payment-sheet control by casting the stored target to the screen type its
 * kind selects, then acting on that screen's fields. The kind is fixed at construction, so the
 * target must match it or the click throws ClassCastException.
 */
package com.amplifyframework.devmenu;

import android.view.View;

import app.util.AppUtils;

import com.appx.core.activity.CounsellingActivity;
import com.appx.core.activity.CourseInstallmentActivity;
import com.appx.core.activity.MyPurchaseActivity;
import com.appx.core.model.CounsellingDataModel;
import com.appx.core.model.PurchaseType;

/**
 * Payment-sheet buttons of several screens, picked by kind: 5 pays the chosen counselling session
 * through Razorpay (CounsellingActivity), 7 closes the installment sheet (CourseInstallmentActivity),
 * and any other kind (15) opens the coupon entry on MyPurchaseActivity's sheet.
 */
public final class PaymentSheetClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PaymentSheetClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5: {
                CounsellingActivity activity = (CounsellingActivity) target;
                CounsellingDataModel session = activity.selectedModel;
                activity.paymentDialog.dismiss();
                // parseInt throws NumberFormatException if the session id is not an integer, and
                // by then the payment dialog has already been dismissed.
                activity.startCoursePayment(activity, Integer.parseInt(session.getCId()), PurchaseType.Counselling.getKey(),
                        session.getCTitle(), AppUtils.getSheetAmount(activity.paymentsBinding), 0, 0);
                break;
            }
            case 7: {
                ((CourseInstallmentActivity) target).bottomSheetDialog.dismiss();
                break;
            }
            // Any kind other than 5 or 7 lands here, so the target must be a MyPurchaseActivity.
            default: {
                MyPurchaseActivity activity = (MyPurchaseActivity) target;
                // The apply button is swapped for the coupon entry, so the button cannot be tapped
                // again while the entry shows.
                activity.paymentsBinding.applyCouponButton.setVisibility(View.GONE);
                activity.paymentsBinding.couponLayout.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
