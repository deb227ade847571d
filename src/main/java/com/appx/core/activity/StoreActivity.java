package com.appx.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

/** Store (extra "id"); contentLayout is shown once the store is ready. */
public class StoreActivity extends AppCompatActivity {
    public View contentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentLayout = new FrameLayout(this);
        contentLayout.setVisibility(View.GONE);
        setContentView(contentLayout);
    }
}
