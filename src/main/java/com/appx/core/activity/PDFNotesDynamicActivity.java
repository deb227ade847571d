package com.appx.core.activity;

import app.ui.binding.PaymentDialogBinding;
import app.ui.click.PaymentActivity;

import com.appx.core.model.PaymentDetailsModel;

/** PDF notes list; a paid note opens the purchase sheet. */
public class PDFNotesDynamicActivity extends PaymentActivity {

    /** price is the shown label: a plain price or "EMI - " and the installment amount. */
    public void showPurchaseDialog(int id, int type, String title, String price) {
        PaymentDialogBinding binding = PaymentDialogBinding.inflate(getLayoutInflater());
        PaymentSheet.show(this, binding, id, type, title, price.replace("EMI - ", "").trim(), 0, 0,
                new PaymentDetailsModel("0", ""), -1);
    }
}
