package com.appx.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.courses.ui.CourseAdapter;
import app.ui.binding.PaymentDialogBinding;
import app.ui.click.PaymentActivity;

import com.appx.core.model.CourseModel;
import com.appx.core.model.PaymentDetailsModel;

import java.util.HashMap;
import java.util.Map;

/** Course list screen: opens a tapped course and runs the course checkout sheet. */
public class CourseActivity extends PaymentActivity implements CourseAdapter.Listener, CourseAdapter.Navigator {
    public CourseActivity hostActivity;
    public PaymentDialogBinding paymentBinding;
    public Dialog upSellDialog;
    public Map<String, String> upSellItems = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
        upSellDialog = new Dialog(this);
        RecyclerView courseList = new RecyclerView(this);
        courseList.setLayoutManager(new LinearLayoutManager(this));
        setContentView(courseList);
        courseViewModel.fetchCourses(courses -> {
            if (courses != null) {
                courseList.setAdapter(new CourseAdapter(this, courses, this, this, false));
            }
        });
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
