package com.appx.core.activity;

import android.os.Bundle;

import app.ui.binding.PaymentDialogBinding;
import app.ui.click.PaymentActivity;

import com.appx.core.model.CourseModel;
import com.appx.core.viewmodel.PaymentViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

/**
 * Pays the due installments of a course. The course comes through the preferences key
 * COURSE_INSTALLMENT_MODEL, written by the screen that started this one.
 */
public class CourseInstallmentActivity extends PaymentActivity {
    public CourseModel courseModel;
    public int courseId;
    public String purchaseAmount = "0";
    public PaymentViewModel config;
    public PaymentDialogBinding paymentDialogBinding;
    public BottomSheetDialog bottomSheetDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = paymentViewModel;
        courseModel = new Gson().fromJson(prefs.getString("COURSE_INSTALLMENT_MODEL", null), CourseModel.class);
    }
}
