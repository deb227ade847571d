package com.appx.core.activity;

import app.ui.binding.PaymentDialogBinding;
import app.ui.click.PaymentActivity;

import com.appx.core.viewmodel.PaymentViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.os.Bundle;

/** The user's purchases; a course with a validity extension gets a payment sheet here. */
public class MyPurchaseActivity extends PaymentActivity {
    public PaymentViewModel discountViewModel;
    public BottomSheetDialog paymentDialog;
    public PaymentDialogBinding paymentsBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        discountViewModel = paymentViewModel;
    }
}
