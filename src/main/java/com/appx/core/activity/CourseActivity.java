package com.appx.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.courses.ui.CourseAdapter;
import app.courses.ui.CourseDetailSearchAdapter;
import app.ui.binding.PaymentDialogBinding;
import app.ui.click.MultiActionClickListener2;
import app.ui.click.PaymentActivity;

import com.appx.core.model.CourseModel;
import com.appx.core.model.DiscountModel;
import com.appx.core.model.PaymentDetailsModel;
import com.appx.core.model.PurchaseType;
import com.appx.core.viewmodel.PaymentViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Course list screen with a search: opens a tapped course or result and runs the course checkout sheet. */
public class CourseActivity extends PaymentActivity implements CourseAdapter.Listener, CourseAdapter.Navigator,
        PaymentViewModel.DiscountListener {
    public CourseActivity hostActivity;
    public PaymentDialogBinding paymentBinding;
    public Dialog upSellDialog;
    public Map<String, String> upSellItems = new HashMap<>();
    public RecyclerView courseList;
    private List<CourseModel> allCourses = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
        upSellDialog = new Dialog(this);
        courseList = new RecyclerView(this);
        courseList.setLayoutManager(new LinearLayoutManager(this));
        EditText search = new EditText(this);
        search.setHint("Search courses");
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                showCourses(text.toString());
            }
        });
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(search);
        content.addView(courseList);
        setContentView(content);
        courseViewModel.fetchCourses(courses -> {
            if (courses != null) {
                allCourses = courses;
                showCourses(search.getText().toString());
            }
        });
    }

    /** All courses as cards, or for a search the courses whose name holds it as results (CourseDetailSearchAdapter). */
    private void showCourses(String query) {
        if (query.trim().isEmpty()) {
            courseList.setAdapter(new CourseAdapter(this, allCourses, this, this, false));
            return;
        }
        List<CourseModel> found = new ArrayList<>();
        for (CourseModel course : allCourses) {
            if (course.getCourseName() != null
                    && course.getCourseName().toLowerCase(Locale.ROOT).contains(query.trim().toLowerCase(Locale.ROOT))) {
                found.add(course);
            }
        }
        courseList.setAdapter(new CourseDetailSearchAdapter(this, found));
    }

    @Override
    public void onCourseSelected(CourseModel course) {
        openCourseDetails(course);
    }

    @Override
    public void openCourseDetails(CourseModel course) {
        openCourseDetail(course, course.getId(), course.getTest_series_id(), course.getIsPaid());
    }

    /** A folder course opens on its own page (as the pop-up's folder course does). */
    @Override
    public void openCourseFolder(CourseModel course) {
        Intent intent = new Intent(this, FolderNewCourseDetailActivity.class);
        intent.putExtra("id", course.getId());
        startActivity(intent);
    }

    /** "Enrol for free": the free course is bought for nothing. */
    @Override
    public void onPurchaseCompleted(String courseId) {
        onFreeCourseSelected(courseId);
    }

    /** "Buy" on a course: its add-on sheet (continue: MultiActionClickListener2 0), or with none the checkout sheet. */
    @Override
    public void buyCourse(CourseModel course) {
        if (course.getUpSellModelList() != null && !course.getUpSellModelList().isEmpty()) {
            UpSellSheet.show(upSellDialog, upSellItems, course, new MultiActionClickListener2(this, course, 0));
            return;
        }
        launchPayment(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), course.getCourseName(), course.getPrice(), this, 0, 0,
                new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()));
    }

    /** The coupon asked for on the checkout sheet (CouponApplyClickListener 0) is shown applied there. */
    @Override
    public void onDiscountFetched(DiscountModel discountModel) {
        applyCouponToView(paymentBinding, discountModel);
    }

    /** Opens the course page: the slider course screen with the course id and its test series. */
    public void openCourseDetail(CourseModel course, String id, String testSeriesId, String isPaid) {
        courseViewModel.setSelectedCourse(course);
        Intent intent = new Intent(this, SliderCourseActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("testid", testSeriesId);
        intent.putExtra("isPurchased", isPaid);
        intent.putExtra("fromCourse", true);
        startActivity(intent);
    }

    /** Builds the screen again, so the courses it shows are loaded afresh (after an installment plan is chosen). */
    public void refreshCourses() {
        recreate();
    }

    /** A bought course opens in MyCourseActivity with the ids and the purchased flag. */
    public void openPaidCourse(CourseModel course, String id, String testSeriesId, String isPaid) {
        courseViewModel.setSelectedCourse(course);
        Intent intent = new Intent(this, MyCourseActivity.class);
        intent.putExtra("courseid", id);
        intent.putExtra("testid", testSeriesId);
        intent.putExtra("isPurchased", isPaid);
        startActivity(intent);
    }

    public void launchPayment(int id, int type, String name, String amount, Activity activity, int isMaterial, int isBook,
            PaymentDetailsModel details) {
        paymentBinding = PaymentDialogBinding.inflate(activity.getLayoutInflater());
        PaymentSheet.show(this, paymentBinding, id, type, name, amount, isMaterial, isBook, details, 0);
    }
}
