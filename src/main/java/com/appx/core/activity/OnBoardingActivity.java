/*
 * Shows one OnBoardingFragment page per resource id in R.array.onboarding_pages, swiped in a
 * ViewPager within activity_on_boarding. The views are gathered into a ViewPagerLayoutBinding, and
 * its button gets ScreenClickListener case 25.
 */
package com.appx.core.activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import app.ui.click.PaymentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.folder.courses.OnBoardingFragment;
import app.ui.binding.ViewPagerLayoutBinding;

import com.rd.PageIndicatorView;
import com.speedycurrent.speedycurrentaffairs2019.R;

/** The intro: one OnBoardingFragment page (whose host is a PaymentActivity) per picture of R.array.onboarding_pages; the button moves on. */
public class OnBoardingActivity extends PaymentActivity {
    public ViewPagerLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);
        FrameLayout frameOne = findViewById(R.id.frame_one);
        // The RelativeLayout passed first is frame_one's parent, not a view looked up by id.
        binding = new ViewPagerLayoutBinding((RelativeLayout) frameOne.getParent(), frameOne,
                (Button) findViewById(R.id.get_started), (FrameLayout) findViewById(R.id.frame_two),
                (PageIndicatorView) findViewById(R.id.page_indicator), (RelativeLayout) findViewById(R.id.content_root),
                (FrameLayout) findViewById(R.id.frame_three), (ViewPager) findViewById(R.id.view_pager));
        // The ids are copied into a plain int array because the TypedArray is recycled before the
        // pager uses them, and a recycled TypedArray must not be read again.
        TypedArray pages = getResources().obtainTypedArray(R.array.onboarding_pages);
        int[] images = new int[pages.length()];
        for (int i = 0; i < images.length; i++) {
            // An entry that is not a resource reference yields 0, the default given here.
            images[i] = pages.getResourceId(i, 0);
        }
        pages.recycle();
        ((ViewPager) binding.viewPager).setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // A FragmentStatePagerAdapter may destroy pages that are off screen and call this
                // again later. Each call must therefore build a fresh fragment for the image at
                // that position.
                return OnBoardingFragment.FACTORY.create(images[position]);
            }

            @Override
            public int getCount() {
                // An empty array gives a pager with no pages.
                return images.length;
            }
        });
        binding.button.setOnClickListener(new com.amplifyframework.devmenu.ScreenClickListener(this, 25));
    }
}
