/*
 * Lists the subscription courses of the category named by the "category" extra, opens a tapped
 * course in MyCourseActivity, and takes a course through purchase. startPurchase saves the chosen
 * plan id in preferences, and the plan itself as JSON when one of the course's plans has that id.
 * It then shows the add-on dialog if the course has any add-ons, and otherwise goes straight to
 * the payment sheet. Each add-on tick updates upsellItems and the shown total. Because
 * upsellBinding and upsellItems are rebuilt each time the dialog opens, onUpSellItemToggled relies
 * on showUpsells having run first for that course.
 */
package com.appx.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.courses.ui.CourseRecordAdapter;
import app.courses.ui.UpSellAdapter;
import app.ui.binding.CourseUpsellDialogBinding;
import app.ui.binding.PaymentDialogBinding;
import app.ui.click.PaymentActivity;
import app.util.AppUtils;

import com.amplifyframework.devmenu.PayloadClickListener;
import com.appx.core.model.CourseModel;
import com.appx.core.model.CoursePricingPlansModel;
import com.appx.core.model.CourseUpSellModel;
import com.appx.core.model.PaymentDetailsModel;
import com.appx.core.model.PurchaseType;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.HashMap;
import java.util.Map;

/** Courses of one category (extra "category"): opens bought courses, sells the others. */
public class CategorizedCourseActivity extends PaymentActivity implements UpSellAdapter.Listener {
    /**
     * Points at the same preferences object as the inherited prefs field.
     */
    public SharedPreferences sharedPreferences;
    public Dialog upsellDialog;
    /**
     * Maps each ticked add-on id to its discount price; the shown total is recomputed from this
     * map on every tick.
     */
    public Map<String, String> upsellItems = new HashMap<>();
    public BottomSheetDialog pricingDialog;
    public PaymentDialogBinding paymentBinding;
    public InstallmentBinding installmentBinding;
    public BottomSheetDialog installmentDialog;
    /**
     * The course of the most recent startPurchase call.
     */
    public CourseModel purchasedCourse;
    public CourseUpsellDialogBinding upsellBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The installment bottom sheet gets its content here, up front, but onCreate does not show
        // it.
        super.onCreate(savedInstanceState);
        sharedPreferences = prefs;
        upsellDialog = new Dialog(this);
        installmentBinding = new InstallmentBinding(this);
        installmentDialog = new BottomSheetDialog(this);
        installmentDialog.setContentView(installmentBinding.root);
        setContentView(R.layout.fragment_refreshable_list);
        RecyclerView list = findViewById(R.id.recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The callback reads the view model's selected course each time it fires, so a course must
        // already be selected when the adapter calls it.
        CourseRecordAdapter adapter = new CourseRecordAdapter(this, null, courseViewModel,
                () -> openCourseDetail(courseViewModel.getSelectedCourse(), courseViewModel.getSelectedCourse().getId(),
                        courseViewModel.getSelectedCourse().getTest_series_id(), courseViewModel.getSelectedCourse().getIsPaid()));
        list.setAdapter(adapter);
        // The callback ignores the fetched list and asks the view model for the subset belonging
        // to the category extra, so the adapter shows only that category.
        courseViewModel.fetchSubscriptionCourses(
                courses -> adapter.setItems(courseViewModel.getSubcriptionCategoryCourses(getIntent().getStringExtra("category"))));
    }

    /** A bought course opens in MyCourseActivity. */
    public void openCourseDetail(CourseModel course, String id, String testSeriesId, String isPaid) {
        // The course is stored as selected in the shared view model before the screen starts.
        courseViewModel.setSelectedCourse(course);
        Intent intent = new Intent(this, MyCourseActivity.class);
        intent.putExtra("courseid", id);
        intent.putExtra("testid", testSeriesId);
        intent.putExtra("isPurchased", isPaid);
        startActivity(intent);
    }

    /** Buys the course under the chosen pricing plan ("-1" for none). */
    public void startPurchase(CourseModel course, String pricingPlanId) {
        // Closes any open pricing sheet so the add-on dialog or payment sheet is not left under
        // it; the field stays null until a sheet is assigned.
        if (pricingDialog != null && pricingDialog.isShowing()) {
            pricingDialog.dismiss();
        }
        // The id is saved even for "-1" or an id no plan has; in that case the plan-model key
        // keeps whatever value it held before.
        prefs.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", pricingPlanId).apply();
        purchasedCourse = course;
        if (course.getPricingPlans() != null) {
            for (CoursePricingPlansModel plan : course.getPricingPlans()) {
                // Each plan id must be non-null. If two plans share the id, the later one's JSON
                // wins. For example, with plans "3" and "7" and the id "7", plan 7 is stored.
                if (plan.getId().equals(pricingPlanId)) {
                    prefs.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", new Gson().toJson(plan)).apply();
                }
            }
        }
        // With at least one add-on, payment waits for the dialog's continue button; the return
        // stops the direct payment below.
        if (course.getUpSellModelList() != null && !course.getUpSellModelList().isEmpty()) {
            showUpsells(course);
            return;
        }
        // The course id must be numeric text; something like "12a" makes parseInt throw
        // NumberFormatException.
        initiatePurchase(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), course.getCourseName(), course.getPrice(), this, 0, 0,
                new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()));
    }

    /** The course's add-ons: each tick re-prices the total; continue (PayloadClickListener 1) pays the course with the ticked ones. */
    private void showUpsells(CourseModel course) {
        // A fresh map for each opening, so ticks from an earlier dialog don't count toward the new
        // total.
        upsellItems = new HashMap<>();
        upsellBinding = CourseUpsellDialogBinding.inflate(getLayoutInflater());
        upsellDialog.setContentView(upsellBinding.rootView);
        RecyclerView list = (RecyclerView) upsellBinding.upSellRecycler;
        list.setLayoutManager(new LinearLayoutManager(this));
        UpSellAdapter adapter = new UpSellAdapter(this, course, new ArrayMap<>());
        list.setAdapter(adapter);
        // Before anything is ticked, the total shown is just the course price.
        adapter.differ.submitList(course.getUpSellModelList());
        ((TextView) upsellBinding.finalPrice).setText("Total Price : \u20b9 " + course.getPrice());
        ((View) upsellBinding.proceedButton).setOnClickListener(new PayloadClickListener(this, course, 1));
        upsellDialog.show();
    }

    @Override
    public void onUpSellItemToggled(CourseUpSellModel item, boolean checked, CourseModel course) {
        // Ticking an id that is already present overwrites its price; unticking an id that is
        // absent changes nothing.
        if (checked) {
            upsellItems.put(item.getId(), item.getDiscountPrice());
        } else {
            upsellItems.remove(item.getId());
        }
        ((TextView) upsellBinding.finalPrice).setText("Total Price : \u20b9 " + AppUtils.totalPrice(course, upsellItems));
    }

    public void initiatePurchase(int id, int type, String name, String amount, Activity activity, int isMaterial, int isBook,
            PaymentDetailsModel details) {
        // A new binding is inflated for every payment and kept in the field, so later code works
        // on the latest sheet.
        paymentBinding = PaymentDialogBinding.inflate(activity.getLayoutInflater());
        // The sheet gets -1 as its last argument, where CourseActivity's launchPayment passes 0.
        PaymentSheet.show(this, paymentBinding, id, type, name, amount, isMaterial, isBook, details, -1);
        // "Apply coupon" shows the coupon entry area (ScreenClickListener 5)
        paymentBinding.applyCouponButton.setVisibility(View.VISIBLE);
        paymentBinding.applyCouponButton.setOnClickListener(new com.amplifyframework.devmenu.ScreenClickListener(this, 5));
    }
}
