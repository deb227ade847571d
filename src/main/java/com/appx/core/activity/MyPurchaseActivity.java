/*
 * Shows the user's bought courses in a view pager with one tab, built from the inflated
 * activity_my_purchase layout. As a PaymentViewModel.DiscountListener, it passes a fetched
 * discount to applyCouponToView together with whatever paymentsBinding holds at that moment. The
 * view model is PaymentActivity's paymentViewModel, which is also stored as discountViewModel.
 */
package com.appx.core.activity;

import app.folder.courses.PurchasedCoursesFragment;
import app.ui.binding.PaymentDialogBinding;
import app.ui.binding.PurchaseBinding;
import app.ui.binding.PurchaseBindingImpl;
import app.ui.click.PaymentActivity;
import app.ui.click.SectionPagerAdapter;

import com.appx.core.viewmodel.PaymentViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.speedycurrent.speedycurrentaffairs2019.R;

import android.os.Bundle;

/**
 * The user's purchases (activity_my_purchase through PurchaseBinding): a tab of the bought courses; a course with a
 * validity extension gets a payment sheet here, whose checkout answer comes back to this screen.
 */
public class MyPurchaseActivity extends PaymentActivity implements PaymentViewModel.DiscountListener {
    public PaymentViewModel discountViewModel;
    public BottomSheetDialog paymentDialog;
    public PaymentDialogBinding paymentsBinding;
    public PurchaseBinding purchaseBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both names refer to the same view model object.
        discountViewModel = paymentViewModel;
        purchaseBinding = new PurchaseBindingImpl(getLayoutInflater().inflate(R.layout.activity_my_purchase, null));
        setContentView(purchaseBinding.getRoot());
        SectionPagerAdapter pages = new SectionPagerAdapter(getSupportFragmentManager(), 1);
        pages.addFragment(new PurchasedCoursesFragment(), "Courses");
        purchaseBinding.viewpager.setAdapter(pages);
        // setupWithViewPager creates one tab per adapter page and takes its label from the title,
        // so the single tab reads "Courses".
        purchaseBinding.tabLayout.setupWithViewPager(purchaseBinding.viewpager);
    }

    @Override
    public void onDiscountFetched(com.appx.core.model.DiscountModel discountModel) {
        // Applies the coupon to the payment sheet's views; paymentsBinding must already point at
        // the open sheet's binding.
        applyCouponToView(paymentsBinding, discountModel);
    }
}
