package com.appx.core.activity;

import android.app.Dialog;
import android.os.Bundle;

import app.ui.binding.PaymentDialogBinding;
import app.ui.click.PaymentActivity;

/** Course screen with a coupon sheet and a request-a-call dialog. */
public class ExampurStyleCourseActivity extends PaymentActivity {
    public ExampurStyleCourseActivity hostActivity;
    public PaymentDialogBinding paymentBinding;
    public Dialog phoneRequestDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
        phoneRequestDialog = new Dialog(this);
    }
}
