/*
 * Reacts to the credits box by building a fresh CouponCheckedChangeListener from the stored
 * binding, credits and price. It then passes the change straight to that listener.
 */
package app.util;

import android.widget.CompoundButton;

import app.ui.binding.PaymentDialogBinding;
import app.ui.click.CouponCheckedChangeListener;

import com.appx.core.model.PaymentDetailsModel;

/** "Use Credits" box of the payment sheet built by AppUtils: the same as CouponCheckedChangeListener's. */
public final class UseCreditsChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final PaymentDialogBinding binding;
    public final double credits;
    public final double price;
    public final PaymentDetailsModel paymentDetailsModel;

    public UseCreditsChangeListener(PaymentDialogBinding binding, double credits, double price, PaymentDetailsModel paymentDetailsModel) {
        this.binding = binding;
        this.credits = credits;
        this.price = price;
        this.paymentDetailsModel = paymentDetailsModel;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // A new delegate is made on each toggle, with null as its first argument and kind 0, so
        // nothing is kept here between toggles.
        new CouponCheckedChangeListener(null, credits, binding, price, 0).onCheckedChanged(button, isChecked);
    }
}
