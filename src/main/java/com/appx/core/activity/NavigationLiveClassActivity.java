/*
 * Sets the toolbar title to the live-classes string and hosts a LiveClassesFragment in
 * fragmentContainer, added only when the activity is first created.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import app.ui.click.PaymentActivity;

import app.folder.courses.LiveClassesFragment;
import app.ui.binding.NavigationLiveClassBinding;

import com.speedycurrent.speedycurrentaffairs2019.R;

/** Live classes from the navigation menu (activity_navigation_live_class): the class list in its container. */
public class NavigationLiveClassActivity extends PaymentActivity {
    public NavigationLiveClassBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NavigationLiveClassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((TextView) binding.toolbar.root.findViewById(R.id.toolbar_title)).setText(R.string.live_classes);
        // Skipped after recreation, so the fragment the system restored is not replaced by a new
        // one.
        if (savedInstanceState == null) {
            LiveClassesFragment fragment = new LiveClassesFragment();
            // Hands every intent extra to the fragment unchanged; the fragment decides which ones
            // it reads.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        }
    }
}
