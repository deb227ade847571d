/*
 * Puts FolderCoursesFragment in the content area on first creation. It also exposes startPayment,
 * which passes its arguments unchanged to startCoursePayment.
 */
package com.appx.core.activity;

import android.app.Activity;
import android.os.Bundle;

import app.folder.courses.FolderCoursesFragment;
import app.ui.click.PaymentActivity;

/** Hosts FolderCoursesFragment; runs the checkout that the fragment starts. */
public class FolderCoursesActivity extends PaymentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new FolderCoursesFragment())
                    .commit();
        }
    }

    /**
     * Arguments go to startCoursePayment in the same order, with no checks here.
     */
    public void startPayment(Activity activity, int itemId, int itemType, String itemName, double price, int isMaterial, int isBook) {
        startCoursePayment(activity, itemId, itemType, itemName, price, isMaterial, isBook);
    }
}
