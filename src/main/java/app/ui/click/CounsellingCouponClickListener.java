/*
 * Reads the coupon typed into the activity's payment sheet on each tap. An empty entry shows a
 * toast and stops. Any other entry is sent to the activity's discount view model with the
 * counselling purchase type and the selected session's ID.
 */
package app.ui.click;

import android.view.View;
import android.widget.Toast;

import com.appx.core.activity.CounsellingActivity;
import com.appx.core.model.DiscountRequestModel;
import com.appx.core.model.PurchaseType;
import com.speedycurrent.speedycurrentaffairs2019.R;

/**
 * Coupon submit of the counselling payment sheet (kind 2): an empty code shows coupon_alert,
 * otherwise the code is checked for the selected counselling session.
 */
public final class CounsellingCouponClickListener implements View.OnClickListener {
    public final CounsellingActivity activity;
    public final int kind;

    public CounsellingCouponClickListener(CounsellingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Read at tap time, not at construction, so the latest text is used.
        String coupon = activity.paymentsBinding.couponText.getText().toString();
        // Only an empty string is refused; text made only of spaces passes this check.
        if (coupon.isEmpty()) {
            Toast.makeText(activity, activity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
            return;
        }
        // PurchaseType's key and the selected session's ID are both turned into strings with
        // String.valueOf before the request is built.
        activity.discountViewModel.discount(activity, new DiscountRequestModel(coupon, "",
                String.valueOf(PurchaseType.Counselling.getKey()), String.valueOf(activity.selectedModel.getCId())));
    }
}
