/*
 * Builds one installment bottom sheet, then requests the categories and the full study material
 * list independently, so either may answer first. The category adapter calls onCategorySelected,
 * which reruns loadMaterial with that category. A filtered answer replaces the list's adapter with
 * a StudyMaterialListAdapter, while the unfiltered answer goes into the original
 * StudyMaterialAdapter through setItems. showPurchaseDialog reuses the sheet built here, refilling
 * it for the item passed in.
 */
package com.appx.core.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.courses.ui.StudyMaterialAdapter;
import app.courses.ui.StudyMaterialCategoryAdapter;
import app.courses.ui.StudyMaterialListAdapter;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.ui.click.InstallmentPaymentClickListener;
import app.ui.click.PaymentActivity;

import com.appx.core.model.StudyMaterialUniqueCategoryData;
import com.appx.core.model.StudyModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.List;

/**
 * Study material list (get/study_material) under its categories; a tapped one narrows it to that category's items, whose
 * PDFs open in the viewer (StudyMaterialListAdapter); a paid item opens the installment sheet.
 */
public class StudyMaterialActivity extends PaymentActivity implements StudyMaterialCategoryAdapter.Listener {
    public InstallmentBinding installmentBinding;
    public StudyMaterialAdapter adapter;
    public RecyclerView list;
    public BottomSheetDialog installmentDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sheet is built once here and is refilled, not rebuilt, by every showPurchaseDialog
        // call.
        installmentBinding = new InstallmentBinding(this);
        installmentDialog = new BottomSheetDialog(this);
        installmentDialog.setContentView(installmentBinding.root);
        setContentView(R.layout.activity_study_material);
        list = findViewById(R.id.recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Attached before any data arrives; the unfiltered request started by loadMaterial(null)
        // fills it later.
        adapter = new StudyMaterialAdapter(this, null);
        list.setAdapter(adapter);
        RecyclerView categories = findViewById(R.id.category_list);
        categories.setLayoutManager(new LinearLayoutManager(this));
        ApiClient.getInstance().getApi().getStudyMaterialCategories().enqueue(new ApiCallback<List<StudyMaterialUniqueCategoryData>>() {
            @Override
            public void onResult(List<StudyMaterialUniqueCategoryData> items) {
                // The category list has no adapter until this answer arrives, so no category can
                // be tapped before then.
                categories.setAdapter(new StudyMaterialCategoryAdapter(items, StudyMaterialActivity.this));
            }
        });
        loadMaterial(null);
    }

    /** Shows the study material of the category (all of it for null). */
    private void loadMaterial(String category) {
        ApiClient.getInstance().getApi().getStudyMaterial(category).enqueue(new ApiCallback<List<StudyModel>>() {
            @Override
            public void onResult(List<StudyModel> items) {
                // A filtered result swaps the attached adapter, while the StudyMaterialAdapter
                // only ever receives unfiltered items.
                if (category == null) {
                    adapter.setItems(items);
                } else {
                    list.setAdapter(new StudyMaterialListAdapter(StudyMaterialActivity.this, items));
                }
            }
        });
    }

    @Override
    public void onCategorySelected(StudyMaterialUniqueCategoryData category) {
        loadMaterial(category.getCategory());
    }

    /** Opens the installment sheet for a paid item; its pay button starts the payment. */
    public void showPurchaseDialog(int id, String title, StudyModel study) {
        installmentBinding.title.setText(title);
        // Clearing the coupon field keeps a code typed for an earlier item from carrying over to
        // this one.
        installmentBinding.couponInput.setText("");
        // The listener is replaced on each call, so the pay button acts on the item from the
        // latest call.
        installmentBinding.payButton.setOnClickListener(new InstallmentPaymentClickListener(this, study, 1, 1, 1));
        // A sheet that is already open is refilled in place rather than shown a second time.
        if (!installmentDialog.isShowing()) {
            installmentDialog.show();
        }
    }
}
