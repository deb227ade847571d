/*
 * Runs the PaymentActivity setup, then sets the payment-dialog binding's root as the content view.
 * It also makes the apply-coupon button visible and hands its clicks to a listener with code 4.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.view.View;

import app.ui.binding.PaymentDialogBinding;
import app.ui.click.PaymentActivity;

import com.amplifyframework.devmenu.ScreenClickListener;

/** Cart checkout: shows its checkout sheet (paymentBinding); "Apply coupon" opens the coupon entry (ScreenClickListener 4). */
public class CartActivity extends PaymentActivity {
    public PaymentDialogBinding paymentBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // paymentBinding is only set after super.onCreate returns, so it is still null while the
        // parent's onCreate runs.
        paymentBinding = PaymentDialogBinding.inflate(getLayoutInflater());
        setContentView(paymentBinding.rootLayout);
        paymentBinding.applyCouponButton.setVisibility(View.VISIBLE);
        paymentBinding.applyCouponButton.setOnClickListener(new ScreenClickListener(this, 4));
    }
}
