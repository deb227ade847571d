/*
 * Shows a course in two tabs and, for a course not marked paid, a Buy button that leads to
 * checkout. onCreate takes the selected course from courseViewModel and builds the pager, tabs and
 * button in code. buyCourse picks the first step: the upsell sheet when the course has upsell
 * items, else the study-material sheet, else payment straight away. startPayment prices the course
 * with AppUtils.totalPrice over course and upSellItems, then opens PaymentSheet with coupon kind
 * -1.
 */
package com.appx.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.ui.binding.PaymentDialogBinding;
import app.ui.binding.StudyMaterialBinding;
import app.ui.click.ItemActionClickListener;
import app.ui.click.PaymentActivity;
import app.ui.click.SectionPagerAdapter;
import app.util.AppUtils;

import com.appx.core.model.CourseModel;
import com.appx.core.model.PaymentDetailsModel;
import com.appx.core.model.PurchaseType;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;

/** A course opened from a banner or a list (extras "id", "fromCourse"); sells it. */
public class SliderCourseActivity extends PaymentActivity {
    public CourseModel course;
    /**
     * Set to 1 when the study-material sheet is confirmed, and then passed to startPayment as
     * isMaterial.
     */
    public int selectedOptionIndex;
    public Dialog upSellDialog;
    /**
     * The upsell choices, passed to UpSellSheet and read by AppUtils.totalPrice when the checkout
     * price is computed.
     */
    public Map<String, String> upSellItems = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        upSellDialog = new Dialog(this);
        // May be null; Buy is added only for a non-null course, so buyCourse is never reached
        // through it with a null course.
        course = courseViewModel.getSelectedCourse();
        // the course's "Overview" and "Content" tabs, each page given the screen's extras
        SectionPagerAdapter sections = new SectionPagerAdapter(getSupportFragmentManager(), 0);
        sections.fragments.add("Overview");
        sections.fragments.add("Content");
        // Falls back to an empty Bundle, so the pages get a non-null bundle even when the screen
        // opens without extras.
        sections.pageData = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(sections);
        TabLayout tabs = new TabLayout(this);
        tabs.setupWithViewPager(pager);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(tabs);
        // The "1" literal comes first, so a null isPaid also shows Buy.
        if (course != null && !"1".equals(course.getIsPaid())) {
            Button buy = new Button(this);
            buy.setText("Buy");
            buy.setOnClickListener(v -> buyCourse());
            root.addView(buy);
        }
        // Height 0 with weight 1 lets the pager fill all the space left below the tabs and the
        // button.
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    /** "Buy": the add-on sheet (continue: ItemActionClickListener 7), else the study-material option sheet, else payment. */
    public void buyCourse() {
        PaymentDetailsModel details = new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail());
        // A null or empty upsell list skips the add-on sheet.
        if (course.getUpSellModelList() != null && !course.getUpSellModelList().isEmpty()) {
            UpSellSheet.show(upSellDialog, upSellItems, course, new ItemActionClickListener(this, course, 7));
        } else if (AppUtils.hasStudyMaterial(course)) {
            StudyMaterialBinding sheet = StudyMaterialBinding.inflate(getLayoutInflater());
            BottomSheetDialog dialog = new BottomSheetDialog(this);
            dialog.setContentView(sheet.getRoot());
            sheet.title.setText(course.getStudyMaterial().getTitle());
            sheet.discountPrice.setText(course.getStudyMaterial().getDiscountPrice());
            // option 1: with the study material; "skip" (ItemActionClickListener 6) pays option 0
            sheet.confirmButton.setOnClickListener(v -> {
                dialog.dismiss();
                selectedOptionIndex = 1;
                // course.getId() is a string; parseInt throws NumberFormatException for a
                // non-numeric id.
                startPayment(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), selectedOptionIndex, 0, details);
            });
            sheet.skipButton.setOnClickListener(new ItemActionClickListener(this, dialog, 6));
            dialog.show();
        } else {
            // No add-ons and no study material, so isMaterial and isBook are both 0.
            startPayment(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), 0, 0, details);
        }
    }

    /** Opens the checkout sheet for the course, priced with the chosen upsell items. */
    public void startPayment(int id, int type, int isMaterial, int isBook, PaymentDetailsModel details) {
        PaymentDialogBinding binding = PaymentDialogBinding.inflate(getLayoutInflater());
        // The coupon kind -1 hides the coupon entry, because PaymentSheet shows it only for a kind
        // of 0 or more.
        PaymentSheet.show(this, binding, id, type, course.getCourseName(), AppUtils.totalPrice(course, upSellItems), isMaterial, isBook,
                details, -1);
    }
}
