package com.appx.core.activity;

import app.ui.binding.PaymentDialogBinding;
import app.ui.click.PaymentActivity;

/** Cart checkout; paymentBinding holds the checkout sheet's views. */
public class CartActivity extends PaymentActivity {
    public PaymentDialogBinding paymentBinding;
}
