package com.appx.core.activity;

import app.ui.click.PaymentActivity;

/** Hosts VideoCourseDetailFragment; runs its checkout and closes once the course is bought. */
public class CourseExploreActivity extends PaymentActivity {

    public void startPayment(int courseId, int purchaseType, String courseName, double price, int isBook, int isMaterial) {
        startCoursePayment(this, courseId, purchaseType, courseName, price, isMaterial, isBook);
    }

    public void onPurchaseSuccess() {
        setResult(RESULT_OK);
        finish();
    }
}
