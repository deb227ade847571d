package app.folder.courses;

import android.view.View;
import android.widget.Toast;

import com.appx.core.model.DiscountRequestModel;
import com.speedycurrent.speedycurrentaffairs2019.R;

/**
 * The coupon's Apply on the payment sheet: an empty code only shows coupon_alert; otherwise the
 * code is looked up for the item, and the answer comes back to the fragment.
 */
public final class SubmitCouponListener implements View.OnClickListener {
    public final PaymentOptionsFragment fragment;

    public SubmitCouponListener(PaymentOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String code = fragment.couponInput.getText().toString().trim();
        if (code.isEmpty()) {
            Toast.makeText(fragment.requireContext(), R.string.coupon_alert, Toast.LENGTH_SHORT).show();
            return;
        }
        fragment.viewModel.discount(fragment, new DiscountRequestModel(code, "",
                String.valueOf(fragment.itemType), String.valueOf(fragment.itemId)));
    }
}
