/*
 * Handles a tap on the counselling installment option by reading the activity's selected session,
 * closing the payment dialog, then starting a counselling purchase for the session's installment
 * amount.
 */
package app.ui.click;

import android.view.View;

import com.appx.core.activity.CounsellingActivity;
import com.appx.core.model.CounsellingDataModel;
import com.appx.core.model.PurchaseType;

/** Installment row of the counselling payment sheet (kind 5): closes the sheet and pays the session's installment amount. */
public final class CounsellingInstallmentClickListener implements View.OnClickListener {
    public final CounsellingActivity activity;
    public final int kind;

    public CounsellingInstallmentClickListener(CounsellingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CounsellingDataModel session = activity.selectedModel;
        activity.paymentDialog.dismiss();
        // The amount is scaled by 100, so an installment of "499.50" becomes 49950.0; a
        // non-numeric id or amount throws NumberFormatException before payment starts.
        activity.startCoursePayment(activity, Integer.parseInt(session.getCId()), PurchaseType.Counselling.getKey(),
                session.getCTitle(), Double.parseDouble(session.getInstallmentAmount()) * 100, 0, 0);
    }
}
