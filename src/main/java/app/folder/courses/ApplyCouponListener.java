package app.folder.courses;

import android.view.View;

/** "Apply coupon" on the payment sheet: shows the coupon entry in its place. */
public final class ApplyCouponListener implements View.OnClickListener {
    public final PaymentOptionsFragment fragment;

    public ApplyCouponListener(PaymentOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.applyCouponView.setVisibility(View.GONE);
        fragment.couponMessageLayout.setVisibility(View.GONE);
        fragment.couponLayout.setVisibility(View.VISIBLE);
    }
}
