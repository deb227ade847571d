package app.util;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.ui.binding.PaymentDialogBinding;

import com.appx.core.model.PaymentDetailsModel;

/**
 * "Use Credits" box of the payment sheet built by AppUtils: checked, the credits are kept as
 * CURRENT_REFERRAL_CREDITS and taken off the price in the total; unchecked, the key is cleared and
 * the total shows the full price.
 */
public final class a_2 implements CompoundButton.OnCheckedChangeListener {
    public final PaymentDialogBinding binding;
    public final double credits;
    public final double price;
    public final PaymentDetailsModel paymentDetailsModel;

    public a_2(PaymentDialogBinding binding, double credits, double price, PaymentDetailsModel paymentDetailsModel) {
        this.binding = binding;
        this.credits = credits;
        this.price = price;
        this.paymentDetailsModel = paymentDetailsModel;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        SharedPreferences prefs = AppUtils.getAppPreferences(button.getContext());
        double total = price;
        if (isChecked) {
            prefs.edit().putString("CURRENT_REFERRAL_CREDITS", String.valueOf(credits)).apply();
            total = price - credits;
        } else {
            prefs.edit().remove("CURRENT_REFERRAL_CREDITS").apply();
        }
        binding.totalLayout.setVisibility(View.VISIBLE);
        ((TextView) binding.totalText).setText(AppUtils.formatRupees(total));
    }
}
