package com.appx.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;

import app.ui.binding.PaymentDialogBinding;
import app.ui.click.PaymentActivity;
import app.util.AppUtils;

import com.amplifyframework.devmenu.a_2;
import com.appx.core.model.CourseModel;
import com.appx.core.model.PaymentDetailsModel;
import com.appx.core.model.PurchaseType;
import com.appx.core.utils.PaymentHelper;

import java.util.HashMap;
import java.util.Map;

import dialogs.PaymentDialog;

/** Details of a folder course (old UI): its Contents button opens the course tabs (a_2 15); buys it through the checkout sheet. */
public class FolderCourseDetailActivity extends PaymentActivity {
    public Dialog upSellDialog;
    public Map<String, String> upSellSelectedItems = new HashMap<>();
    public PaymentDialog paymentDialog;
    public PaymentHelper paymentHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        upSellDialog = new Dialog(this);
        paymentHelper = new PaymentHelper(this, "0");
        Button contents = new Button(this);
        contents.setText("Contents");
        contents.setOnClickListener(new a_2(this, 15));
        setContentView(contents);
    }

    public void startCoursePurchase(CourseModel course) {
        PaymentDialogBinding binding = PaymentDialogBinding.inflate(getLayoutInflater());
        PaymentSheet.show(this, binding, Integer.parseInt(course.getId()), PurchaseType.FolderCourse.getKey(), course.getCourseName(),
                AppUtils.totalPrice(course, upSellSelectedItems), 0, 0,
                new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()), -1);
    }
}
