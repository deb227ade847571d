package app.listeners;

import com.appx.core.model.DiscountModel;

/** The coupon request of a payment sheet: sent, answered with the coupon, or ended without one. */
public interface CheckoutListener {
    void showPaymentProgress();

    void onDiscountApplied(DiscountModel model);

    void onPaymentDismissed();
}
