package com.appx.core.activity;

import android.os.Bundle;

import app.ui.binding.PaymentDialogBinding;
import app.ui.click.PaymentActivity;

import com.appx.core.model.CounsellingDataModel;
import com.appx.core.viewmodel.PaymentViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Counselling sessions; a tapped session opens its payment sheet. */
public class CounsellingActivity extends PaymentActivity {
    public PaymentViewModel discountViewModel;
    public CounsellingDataModel selectedModel;
    public int counsellingId;
    public BottomSheetDialog paymentDialog;
    public PaymentDialogBinding paymentsBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        discountViewModel = paymentViewModel;
    }
}
