package com.appx.core.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.courses.ui.StudyMaterialAdapter;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.ui.click.InstallmentPaymentClickListener;
import app.ui.click.PaymentActivity;

import com.appx.core.model.StudyModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.List;

/** Study material list (get/study_material); a paid item opens the installment sheet. */
public class StudyMaterialActivity extends PaymentActivity {
    public InstallmentBinding installmentBinding;
    public BottomSheetDialog installmentDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installmentBinding = new InstallmentBinding(this);
        installmentDialog = new BottomSheetDialog(this);
        installmentDialog.setContentView(installmentBinding.root);
        setContentView(R.layout.fragment_refreshable_list);
        RecyclerView list = findViewById(R.id.recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        StudyMaterialAdapter adapter = new StudyMaterialAdapter(this, null);
        list.setAdapter(adapter);
        ApiClient.getInstance().getApi().getStudyMaterial().enqueue(new ApiCallback<List<StudyModel>>() {
            @Override
            public void onResult(List<StudyModel> items) {
                adapter.setItems(items);
            }
        });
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
