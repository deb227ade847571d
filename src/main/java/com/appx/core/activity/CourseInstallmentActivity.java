package com.appx.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import app.ui.binding.PaymentDialogBinding;
import app.ui.click.PaymentActivity;

import com.amplifyframework.devmenu.a_2;
import com.appx.core.model.CourseModel;
import com.appx.core.model.DiscountModel;
import com.appx.core.model.PurchaseType;
import com.appx.core.viewmodel.PaymentViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.razorpay.PaymentResultListener;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.Objects;

/**
 * Pays the due installments of a course. The course comes through the preferences key
 * COURSE_INSTALLMENT_MODEL, written by the screen that started this one. The pay button opens the
 * payment sheet of the due installments (a_2 9), at once with extra "pay"; its coupon and the checkout answer come
 * back here.
 */
public class CourseInstallmentActivity extends PaymentActivity implements PaymentViewModel.DiscountListener, PaymentResultListener {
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
        findViewById(R.id.pay_installments).setOnClickListener(new a_2(this, 9));
        if (getIntent().getBooleanExtra("pay", false)) {
            // opened to pay the chosen course's installments (CourseActivity): the payment sheet opens at once
            findViewById(R.id.pay_installments).performClick();
        }
    }

    @Override
    public void onDiscountFetched(DiscountModel discountModel) {
        applyCouponToView(paymentDialogBinding, discountModel);
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        updateReferralCredits();
        onTransactionSuccess();
    }

    /** Unpaid: the lead is kept and the payment-failed dialog shows; the used credits are not spent. */
    @Override
    public void onPaymentError(int code, String response) {
        int type = (Objects.equals(courseModel.getFolderWiseCourse(), "1") ? PurchaseType.FolderCourse : PurchaseType.Course).getKey();
        handleReferralLeads(userSession.getPhone(), courseId, type, true);
    }
}
