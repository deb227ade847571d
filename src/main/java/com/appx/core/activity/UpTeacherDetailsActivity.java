/*
 * Sets hostActivity to itself in onCreate. openPaidCourse starts MyCourseActivity for a bought
 * course, passing the course id, test series id and paid flag as extras.
 */
package com.appx.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import app.ui.click.PaymentActivity;

/** A teacher's page with the teacher's courses; bought courses open from here. */
public class UpTeacherDetailsActivity extends PaymentActivity {
    public UpTeacherDetailsActivity hostActivity;
    public EditText couponEditText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
    }

    /**
     * The ids and isPaid go out unchanged as strings under "courseid", "testid" and "isPurchased".
     */
    public void openPaidCourse(String id, String testSeriesId, String isPaid) {
        Intent intent = new Intent(this, MyCourseActivity.class);
        intent.putExtra("courseid", id);
        intent.putExtra("testid", testSeriesId);
        intent.putExtra("isPurchased", isPaid);
        startActivity(intent);
    }
}
