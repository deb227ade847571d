package com.appx.core.activity;

import android.view.View;

import app.ui.binding.PaymentDialogBinding;
import app.ui.click.CouponApplyClickListener;
import app.ui.click.PaymentActivity;
import app.util.AppUtils;

import com.appx.core.model.PaymentDetailsModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The checkout bottom sheet that the course screens open before Razorpay: price details from
 * bindPaymentView, the coupon entry ("Apply coupon" shows it; CouponApplyClickListener of the given kind; a negative kind hides it) and the pay row,
 * which starts PaymentActivity.startCoursePayment with the same ids and the total that the sheet shows.
 */
final class PaymentSheet {
    private PaymentSheet() {
    }

    static BottomSheetDialog show(PaymentActivity host, PaymentDialogBinding binding, int itemId, int itemType, String name,
            String amount, int isMaterial, int isBook, PaymentDetailsModel details, int couponKind) {
        double price = Double.parseDouble(amount);
        BottomSheetDialog dialog = new BottomSheetDialog(host);
        dialog.setContentView(binding.rootLayout);
        dialog.setCanceledOnTouchOutside(true);
        AppUtils.bindPaymentView(binding, details, name, price);
        binding.couponText.setText("");
        binding.couponMessage.setText("");
        binding.couponMessageLayout.setVisibility(View.GONE);
        boolean coupon = couponKind >= 0 && host.paymentViewModel.isDiscountEnabled();
        binding.applyCouponButton.setVisibility(coupon ? View.VISIBLE : View.GONE);
        if (coupon) {
            binding.applyCouponButton.setOnClickListener(v -> binding.couponLayout.setVisibility(View.VISIBLE));
            binding.submitCouponLayout.setOnClickListener(new CouponApplyClickListener(host, itemType, itemId, couponKind));
        }
        binding.razorpayLayout.setOnClickListener(v -> {
            dialog.dismiss();
            host.startCoursePayment(host, itemId, itemType, name, AppUtils.getSheetAmount(binding), isMaterial, isBook);
        });
        dialog.show();
        return dialog;
    }
}
