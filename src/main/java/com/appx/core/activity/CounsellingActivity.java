/*
 * Loads the counselling sessions from the API into a list on the shared refreshable-list layout.
 * As the payment view model's discount listener, it shows each coupon result on the stored payment
 * binding.
 */
package com.appx.core.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.courses.ui.CounsellingAdapter;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.ui.binding.PaymentDialogBinding;
import app.ui.click.PaymentActivity;

import com.appx.core.model.CounsellingDataModel;
import com.appx.core.model.DiscountModel;
import com.appx.core.viewmodel.PaymentViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.List;

/** Counselling sessions (get/counselling); a tapped session opens its payment sheet. */
public class CounsellingActivity extends PaymentActivity implements PaymentViewModel.DiscountListener {
    /**
     * Points at the inherited paymentViewModel.
     */
    public PaymentViewModel discountViewModel;
    public CounsellingDataModel selectedModel;
    public int counsellingId;
    public BottomSheetDialog paymentDialog;
    /**
     * onDiscountFetched draws on this binding, so it has to be set before a discount result
     * arrives.
     */
    public PaymentDialogBinding paymentsBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        discountViewModel = paymentViewModel;
        setContentView(R.layout.fragment_refreshable_list);
        RecyclerView list = findViewById(R.id.recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no items and stays empty until the request below answers.
        CounsellingAdapter adapter = new CounsellingAdapter(this, null);
        list.setAdapter(adapter);
        // The call is asynchronous; onResult replaces the adapter's whole list with the sessions
        // returned.
        ApiClient.getInstance().getApi().getCounselling().enqueue(new ApiCallback<List<CounsellingDataModel>>() {
            @Override
            public void onResult(List<CounsellingDataModel> sessions) {
                adapter.setItems(sessions);
            }
        });
    }

    /** The coupon asked for on the session's payment sheet is shown applied there (or refused). */
    @Override
    public void onDiscountFetched(DiscountModel discountModel) {
        applyCouponToView(paymentsBinding, discountModel);
    }
}
