/*
 * Builds the course page in code. It adds a Search button and the opener of a request-a-call
 * dialog, whose form turns an entered phone number into ItemActionClickListener action 1. For an
 * unbought selected course it also adds a Buy button. Buy inflates a fresh payment sheet and keeps
 * its binding in paymentBinding, and onDiscountFetched applies a fetched coupon to that same
 * binding.
 */
package com.appx.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import app.ui.binding.PaymentDialogBinding;
import app.ui.click.ItemActionClickListener;
import app.ui.click.PaymentActivity;
import app.ui.dialog.RequestCallForm;

import com.amplifyframework.devmenu.ScreenClickListener;
import com.appx.core.model.CourseModel;
import com.appx.core.model.DiscountModel;
import com.appx.core.model.PaymentDetailsModel;
import com.appx.core.model.PurchaseType;
import com.appx.core.viewmodel.PaymentViewModel;

/**
 * Course screen with a coupon sheet, a Search button (ScreenClickListener 12) and a request-a-call dialog. "Buy" opens the checkout
 * sheet of the selected course, whose coupon is applied through CouponApplyClickListener 2.
 */
public class ExampurStyleCourseActivity extends PaymentActivity implements PaymentViewModel.DiscountListener {
    public ExampurStyleCourseActivity hostActivity;
    public PaymentDialogBinding paymentBinding;
    public Dialog phoneRequestDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
        phoneRequestDialog = new Dialog(this);
        RequestCallForm.fill(phoneRequestDialog, phone -> new ItemActionClickListener(this, phone, 1));
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        Button search = new Button(this);
        search.setText("Search");
        search.setOnClickListener(new ScreenClickListener(this, 12));
        content.addView(search);
        content.addView(RequestCallForm.opener(this, phoneRequestDialog));
        CourseModel course = courseViewModel.getSelectedCourse();
        // With no selected course, or an isPaid of "1", no Buy button is added, so only unbought
        // courses can start a checkout.
        if (course != null && !"1".equals(course.getIsPaid())) {
            Button buy = new Button(this);
            buy.setText("Buy");
            buy.setOnClickListener(v -> {
                // Each tap inflates a new sheet and overwrites paymentBinding, so coupon results
                // land on the sheet the latest tap opened.
                paymentBinding = PaymentDialogBinding.inflate(getLayoutInflater());
                // The course id must be numeric text, since Integer.parseInt throws on anything
                // else.
                PaymentSheet.show(this, paymentBinding, Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), course.getCourseName(),
                        course.getPrice(), 0, 0, new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()), 2);
            });
            content.addView(buy);
        }
        setContentView(content);
    }

    /**
     * Hands the discount to applyCouponToView with the sheet that the last Buy tap opened.
     */
    @Override
    public void onDiscountFetched(DiscountModel discountModel) {
        applyCouponToView(paymentBinding, discountModel);
    }
}
