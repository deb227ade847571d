/*
 * Fetches one folder course by the "id" extra and fills a vertical layout with its image, name,
 * description, price and a Buy button. Buy opens a fresh payment sheet with its own coupon entry.
 * The apply button reveals the coupon field, and submitting sends a CustomOrderModel for the
 * course with action 3. A fetched discount arrives in onDiscountFetched and is applied to the
 * sheet kept in paymentsBinding.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.network.ApiCallback;
import app.network.ApiClient;
import app.ui.binding.PaymentDialogBinding;
import app.ui.click.ItemActionClickListener;
import app.ui.click.PaymentActivity;
import app.util.AppUtils;

import com.appx.core.model.CourseModel;
import com.appx.core.model.CustomOrderModel;
import com.appx.core.model.DiscountModel;
import com.appx.core.model.PaymentDetailsModel;
import com.appx.core.model.PurchaseType;
import com.appx.core.viewmodel.PaymentViewModel;

import java.util.List;

/**
 * Details of a folder course (new UI, extra "id"): image, name, description and price; Buy opens the checkout sheet
 * (paymentsBinding), whose coupon is checked for the course's order (ItemActionClickListener 3) and shown applied.
 */
public class FolderNewCourseDetailActivity extends PaymentActivity implements PaymentViewModel.DiscountListener {
    public PaymentDialogBinding paymentsBinding;
    public LinearLayout content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        setContentView(content);
        // Views are added only when the answer arrives; until then the screen is blank.
        ApiClient.getInstance().getApi().getFolderCourse(getIntent().getStringExtra("id")).enqueue(ApiCallback.handing(this::showCourse, null));
    }

    public void showCourse(List<CourseModel> courses) {
        // A null or empty answer leaves the screen blank, and when several courses come back only
        // the first is shown.
        if (courses == null || courses.isEmpty()) {
            return;
        }
        CourseModel course = courses.get(0);
        ImageView image = new ImageView(this);
        AppUtils.loadImage(this, image, course.getCourseThumbnail());
        content.addView(image);
        // The price line is the rupee sign, a space and the price text. Example: a price of 499
        // shows as "₹ 499".
        for (String text : new String[] {course.getCourseName(), course.getCourseDescription(), "\u20b9 " + course.getPrice()}) {
            TextView view = new TextView(this);
            view.setText(text);
            content.addView(view);
        }
        Button buy = new Button(this);
        buy.setText("Buy");
        buy.setOnClickListener(v -> checkout(course));
        content.addView(buy);
    }

    private void checkout(CourseModel course) {
        // The id must be numeric text, since Integer.parseInt throws otherwise. The id and type
        // are reused by the sheet and by the coupon order, so both describe the same purchase.
        int id = Integer.parseInt(course.getId());
        int type = PurchaseType.FolderCourse.getKey();
        paymentsBinding = PaymentDialogBinding.inflate(getLayoutInflater());
        // ExampurStyleCourseActivity passes 2 in this last argument. Here -1 is passed instead,
        // and the coupon controls are wired just below.
        PaymentSheet.show(this, paymentsBinding, id, type, course.getCourseName(), course.getPrice(), 0, 0,
                new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()), -1);
        // Made visible after the sheet is shown, so this setting overrides whatever the sheet set
        // for the button.
        paymentsBinding.applyCouponButton.setVisibility(View.VISIBLE);
        paymentsBinding.applyCouponButton.setOnClickListener(v -> paymentsBinding.couponLayout.setVisibility(View.VISIBLE));
        // The coupon order uses the same id, type, price text and course name as the sheet opened
        // above.
        paymentsBinding.submitCouponLayout.setOnClickListener(new ItemActionClickListener(this,
                new CustomOrderModel(id, "0", type, course.getPrice(), "0", "0", course.getCourseName()), 3));
    }

    /**
     * Applies the discount to the sheet that the last Buy tap opened.
     */
    @Override
    public void onDiscountFetched(DiscountModel discountModel) {
        applyCouponToView(paymentsBinding, discountModel);
    }
}
