package com.appx.core.activity;

import android.app.Dialog;
import android.os.Bundle;

import app.ui.binding.PaymentDialogBinding;
import app.ui.click.PaymentActivity;
import app.util.AppUtils;

import com.appx.core.model.CourseModel;
import com.appx.core.model.PaymentDetailsModel;

import java.util.HashMap;
import java.util.Map;

/** A course opened from a banner or a list (extras "id", "fromCourse"); sells it. */
public class SliderCourseActivity extends PaymentActivity {
    public CourseModel course;
    public int selectedOptionIndex;
    public Dialog upSellDialog;
    public Map<String, String> upSellItems = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        upSellDialog = new Dialog(this);
        course = courseViewModel.getSelectedCourse();
    }

    /** Opens the checkout sheet for the course, priced with the chosen upsell items. */
    public void startPayment(int id, int type, int isMaterial, int isBook, PaymentDetailsModel details) {
        PaymentDialogBinding binding = PaymentDialogBinding.inflate(getLayoutInflater());
        PaymentSheet.show(this, binding, id, type, course.getCourseName(), AppUtils.totalPrice(course, upSellItems), isMaterial, isBook,
                details, -1);
    }
}
