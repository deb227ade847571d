/*
 * Hosts a bought course inside android.R.id.content. On a fresh start it places a TopicsFragment
 * that receives the "courseid" extra. Menu item ids 1 and 2 connect onCreateOptionsMenu to
 * onOptionsItemSelected: id 1 starts CourseLiveDoubtsActivity with the same course id, and id 2
 * swaps in a RefreshableContentFragment for the configured web-tab URL. Item 2 exists only when
 * the tab ordering built from the "isPurchased" extra reports isWeb.
 */
package com.appx.core.activity;

import android.content.Intent;
import android.os.Bundle;

import app.config.ConfigHelper;
import app.folder.courses.RefreshableContentFragment;
import app.folder.courses.TopicsFragment;
import app.ui.click.PaymentActivity;
import app.util.AppUtils;

/** A bought course (extras "courseid", "isPurchased"): its subjects, a tapped subject's topics, a tapped topic's concepts. */
public class MyCourseActivity extends PaymentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment only on a first creation. After recreation the fragment manager
        // restores the existing fragment, and replacing it would throw away its state.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putString("courseid", getIntent().getStringExtra("courseid"));
            TopicsFragment fragment = new TopicsFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, fragment)
                    .commit();
        }
    }

    /**
     * The course's menu: "Ask a live doubt" opens CourseLiveDoubtsActivity for this course; the course web tab
     * (COURSE_WEB_TAB), when the configuration has one, opens its page (RefreshableContentFragment).
     */
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        menu.add(android.view.Menu.NONE, 1, android.view.Menu.NONE, "Ask a live doubt");
        // Only the "isPurchased" extra feeds this check; the other two arguments are null.
        if (AppUtils.buildPurchasedTabOrdering(null, getIntent().getStringExtra("isPurchased"), null).isWeb()) {
            menu.add(android.view.Menu.NONE, 2, android.view.Menu.NONE, ConfigHelper.getCourseWebTabTitle());
        }
        // Returning true makes the menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == 1) {
            startActivity(new Intent(this, CourseLiveDoubtsActivity.class)
                    .putExtra("courseid", getIntent().getStringExtra("courseid")));
            return true;
        }
        if (item.getItemId() == 2) {
            Bundle arguments = new Bundle();
            arguments.putString("url", ConfigHelper.getCourseWebTabUrl());
            RefreshableContentFragment page = new RefreshableContentFragment();
            page.setArguments(arguments);
            // The back stack entry lets Back return to the topics fragment instead of closing the
            // activity.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).addToBackStack(null).commit();
            return true;
        }
        // Any other id, such as the toolbar's up arrow, goes to PaymentActivity's handling.
        return super.onOptionsItemSelected(item);
    }
}
