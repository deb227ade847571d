package com.appx.core.activity;

import app.ui.binding.PaymentDialogBinding;
import app.ui.click.PaymentActivity;

/** Details of a folder course (new UI, extra "id"); holds the checkout sheet's views. */
public class FolderNewCourseDetailActivity extends PaymentActivity {
    public PaymentDialogBinding paymentsBinding;
}
