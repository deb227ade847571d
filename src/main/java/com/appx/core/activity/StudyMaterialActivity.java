package com.appx.core.activity;

import android.os.Bundle;

import app.ui.click.InstallmentPaymentClickListener;
import app.ui.click.PaymentActivity;

import com.appx.core.model.StudyModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Study material list; a paid item opens the installment sheet. */
public class StudyMaterialActivity extends PaymentActivity {
    public InstallmentBinding installmentBinding;
    public BottomSheetDialog installmentDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installmentBinding = new InstallmentBinding(this);
        installmentDialog = new BottomSheetDialog(this);
        installmentDialog.setContentView(installmentBinding.root);
    }

    /** Opens the installment sheet for a paid item; its pay button starts the payment. */
    public void showPurchaseDialog(int id, String title, StudyModel study) {
        installmentBinding.title.setText(title);
        installmentBinding.couponInput.setText("");
        installmentBinding.payButton.setOnClickListener(new InstallmentPaymentClickListener(this, study, 1, 1, 1));
        if (!installmentDialog.isShowing()) {
            installmentDialog.show();
        }
    }
}
