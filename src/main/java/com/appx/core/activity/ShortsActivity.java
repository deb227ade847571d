/*
 * Hosts ShortsFragment in a FrameLayout built in code, on top of the PaymentActivity base.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import app.ui.click.PaymentActivity;

import app.folder.courses.ShortsFragment;

import com.speedycurrent.speedycurrentaffairs2019.R;

/** Shows the shorts (ShortsFragment) full screen. */
public class ShortsActivity extends PaymentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The fragment transaction needs the container's id; R.id.fragmentContainer gives it a
        // fixed one.
        container.setId(R.id.fragmentContainer);
        setContentView(container);
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and replacing again would build a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(container.getId(), new ShortsFragment()).commit();
        }
    }
}
