/*
 * Hosts VideoCourseDetailFragment full-screen and connects it to the inherited payment flow.
 * startPayment forwards to startCoursePayment. onPurchaseSuccess returns RESULT_OK and closes the
 * screen. The back button is routed to the fragment's close.
 */
package com.appx.core.activity;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import app.folder.courses.VideoCourseDetailFragment;
import app.listeners.CourseDetailActions;
import app.ui.click.PaymentActivity;

/** Hosts VideoCourseDetailFragment; runs its checkout and closes once the course is bought; back leaves through its close. */
public class CourseExploreActivity extends PaymentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, so a second copy is not added.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new VideoCourseDetailFragment())
                    .commit();
        }
        // The cast requires the fragment in the content view to implement CourseDetailActions;
        // back never runs the default finish here.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ((CourseDetailActions) getSupportFragmentManager().findFragmentById(android.R.id.content)).close();
            }
        });
    }

    public void startPayment(int courseId, int purchaseType, String courseName, double price, int isMaterial, int isBook) {
        startCoursePayment(this, courseId, purchaseType, courseName, price, isMaterial, isBook);
    }

    public void onPurchaseSuccess() {
        // RESULT_OK tells the screen that started this one that the course was bought.
        setResult(RESULT_OK);
        finish();
    }
}
