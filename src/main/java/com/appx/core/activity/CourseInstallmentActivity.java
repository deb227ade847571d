package com.appx.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import app.ui.binding.PaymentDialogBinding;
import app.ui.click.PaymentActivity;

import com.amplifyframework.devmenu.ScreenClickListener;
import com.appx.core.model.CourseModel;
import com.appx.core.model.DiscountModel;
import com.appx.core.viewmodel.PaymentViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.speedycurrent.speedycurrentaffairs2019.R;

/**
 * Pays the due installments of a course. The course comes through the preferences key
 * COURSE_INSTALLMENT_MODEL, written by the screen that started this one. The pay button opens the
 * payment sheet of the due installments (ScreenClickListener 9), at once with extra "pay"; its coupon and the checkout answer come
 * back here.
 */
public class CourseInstallmentActivity extends PaymentActivity implements PaymentViewModel.DiscountListener {
    public CourseModel courseModel;
    public int courseId;
    public String purchaseAmount = "0";
    public PaymentViewModel config;
    public PaymentDialogBinding paymentDialogBinding;
    public BottomSheetDialog bottomSheetDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_installment);
        config = paymentViewModel;
        courseModel = new Gson().fromJson(prefs.getString("COURSE_INSTALLMENT_MODEL", null), CourseModel.class);
        ((TextView) findViewById(R.id.installment_course_title)).setText(courseModel.getCourseName());
        findViewById(R.id.pay_installments).setOnClickListener(new ScreenClickListener(this, 9));
        if (getIntent().getBooleanExtra("pay", false)) {
            // opened to pay the chosen course's installments (CourseActivity): the payment sheet opens at once
            findViewById(R.id.pay_installments).performClick();
        }
    }

    @Override
    public void onDiscountFetched(DiscountModel discountModel) {
        applyCouponToView(paymentDialogBinding, discountModel);
    }

    /** The installment setting belongs to this screen's order only: it goes with the screen. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            prefs.edit().remove("COURSE_INSTALLMENT_MODEL").apply();
        }
    }
}
