/*
 * Shows a Contents button and, for an unbought selected course, a Buy button. When the course has
 * add-ons, Buy opens the add-on sheet, which is handed upSellSelectedItems; startCoursePurchase
 * later prices the order from that same map. Without add-ons, Buy goes straight to
 * startCoursePurchase. The payment sheet's binding is given to paymentHelper before the dialog
 * shows, and paying passes the order to PayloadClickListener 2.
 */
package com.appx.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.ui.binding.PaymentDialogBinding;
import app.ui.click.ItemActionClickListener;
import app.ui.click.PaymentActivity;
import app.util.AppUtils;

import com.amplifyframework.devmenu.ScreenClickListener;
import com.amplifyframework.devmenu.PayloadClickListener;
import com.appx.core.model.CourseModel;
import com.appx.core.model.CustomOrderModel;
import com.appx.core.model.PaymentDetailsModel;
import com.appx.core.model.PurchaseType;
import com.appx.core.utils.PaymentHelper;

import java.util.HashMap;
import java.util.Map;

import dialogs.PaymentDialog;

/**
 * Details of a folder course (old UI): its Contents button opens the course tabs (ScreenClickListener 15); "Buy" sells the selected
 * course: its add-on sheet (continue: ItemActionClickListener 2), then the payment sheet of its order (pay: PayloadClickListener 2).
 */
public class FolderCourseDetailActivity extends PaymentActivity {
    public Dialog upSellDialog;
    /**
     * Shared between the add-on sheet and the price total. This class never clears it, so picks
     * from an earlier open stay in it.
     */
    public Map<String, String> upSellSelectedItems = new HashMap<>();
    public PaymentDialog paymentDialog;
    public PaymentHelper paymentHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        upSellDialog = new Dialog(this);
        paymentHelper = new PaymentHelper(this, "0");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button contents = new Button(this);
        contents.setText("Contents");
        contents.setOnClickListener(new ScreenClickListener(this, 15));
        root.addView(contents);
        CourseModel course = courseViewModel.getSelectedCourse();
        // With no selected course, or an isPaid of "1", no Buy button is added.
        if (course != null && !"1".equals(course.getIsPaid())) {
            Button buy = new Button(this);
            buy.setText("Buy");
            buy.setOnClickListener(v -> buyCourse(course));
            root.addView(buy);
        }
        setContentView(root);
    }

    private void buyCourse(CourseModel course) {
        // A null or empty add-on list skips the add-on sheet and goes straight to payment.
        if (course.getUpSellModelList() != null && !course.getUpSellModelList().isEmpty()) {
            UpSellSheet.show(upSellDialog, upSellSelectedItems, course, new ItemActionClickListener(this, course, 2));
        } else {
            startCoursePurchase(course);
        }
    }

    /** The payment sheet of the course's order, priced with the picked add-ons. */
    public void startCoursePurchase(CourseModel course) {
        // The total comes back as text. It is parsed to a number only for the sheet's display,
        // while the order keeps the text.
        String price = AppUtils.totalPrice(course, upSellSelectedItems);
        // The course id must be numeric text, since Integer.parseInt throws otherwise.
        CustomOrderModel order = new CustomOrderModel(Integer.parseInt(course.getId()), "0", PurchaseType.FolderCourse.getKey(), price,
                "0", "0", course.getCourseName());
        PaymentDialogBinding binding = PaymentDialogBinding.inflate(getLayoutInflater());
        // Set before the dialog shows, so the helper works on the sheet the user sees.
        paymentHelper.sheet = binding;
        // A new dialog is created for each purchase; the field keeps the latest one.
        paymentDialog = new PaymentDialog(this);
        paymentDialog.setContentView(binding.rootLayout);
        AppUtils.bindPaymentView(binding, new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()), course.getCourseName(),
                Double.parseDouble(price));
        // This flow offers no coupon entry, so the coupon button is hidden.
        binding.applyCouponButton.setVisibility(View.GONE);
        binding.razorpayLayout.setOnClickListener(new PayloadClickListener(this, order, 2));
        paymentDialog.show();
    }
}
