package com.appx.core.activity;

import android.widget.EditText;

import app.ui.binding.PaymentDialogBinding;
import app.ui.click.PaymentActivity;

import com.appx.core.model.PaymentDetailsModel;

/** PDF notes by category; a paid note opens the purchase sheet. */
public class PDFDynamicCategoryActivity extends PaymentActivity {
    public EditText couponEditText;

    /** price is the shown label: a plain price or "EMI - " and the installment amount. */
    public void showPurchaseDialog(int id, int type, String title, String price) {
        PaymentDialogBinding binding = PaymentDialogBinding.inflate(getLayoutInflater());
        couponEditText = binding.couponText;
        PaymentSheet.show(this, binding, id, type, title, price.replace("EMI - ", "").trim(), 0, 0,
                new PaymentDetailsModel("0", ""), 4);
    }
}
