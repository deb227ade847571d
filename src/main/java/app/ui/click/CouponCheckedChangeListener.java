package app.ui.click;

import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.ui.binding.PaymentDialogBinding;
import app.util.AppUtils;

/**
 * "Use Credits" box of the payment sheet (kind 0: PaymentActivity, 1: CouponCheckoutFragment).
 * Checked: the credits are kept as CURRENT_REFERRAL_CREDITS and taken off the total; unchecked:
 * the key is cleared and the total restored.
 */
public final class CouponCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object host;
    public final double referralCredits;
    public final PaymentDialogBinding binding;
    public final double totalPrice;
    public final int kind;

    public CouponCheckedChangeListener(Object host, double referralCredits, PaymentDialogBinding binding, double totalPrice, int kind) {
        this.host = host;
        this.referralCredits = referralCredits;
        this.binding = binding;
        this.totalPrice = totalPrice;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        SharedPreferences prefs = AppUtils.getAppPreferences(button.getContext());
        double total = totalPrice;
        if (isChecked) {
            prefs.edit().putString("CURRENT_REFERRAL_CREDITS", String.valueOf(referralCredits)).apply();
            total = totalPrice - referralCredits;
        } else {
            prefs.edit().remove("CURRENT_REFERRAL_CREDITS").apply();
        }
        binding.totalLayout.setVisibility(android.view.View.VISIBLE);
        ((TextView) binding.totalText).setText(AppUtils.formatRupees(total));
    }
}
