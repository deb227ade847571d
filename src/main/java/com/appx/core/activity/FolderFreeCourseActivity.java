/*
 * On first creation, adds FolderFreeCourseFragment to the content area after passing it the launch
 * intent's "title" extra.
 */
package com.appx.core.activity;

import android.os.Bundle;

import app.folder.courses.FolderFreeCourseFragment;
import app.ui.click.PaymentActivity;

/** Hosts FolderFreeCourseFragment under the title given as the extra "title" (empty: the fragment's own). */
public class FolderFreeCourseActivity extends PaymentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, because the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            FolderFreeCourseFragment fragment = new FolderFreeCourseFragment();
            String title = getIntent().getStringExtra("title");
            // A missing extra becomes an empty string, so the fragment is never given null.
            fragment.setTitle(title == null ? "" : title);
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, fragment)
                    .commit();
        }
    }
}
