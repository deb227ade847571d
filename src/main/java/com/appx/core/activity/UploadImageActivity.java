package com.appx.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

/** Image upload screen: a progress layout, then the content once ready. */
public class UploadImageActivity extends AppCompatActivity {
    public ActivityResultLauncher<String> cameraPermission;
    public Binding binding;

    public static final class Binding {
        public final FrameLayout root;
        public final View progressLayout;
        public final View contentLayout;

        Binding(AppCompatActivity activity) {
            root = new FrameLayout(activity);
            progressLayout = new ProgressBar(activity);
            contentLayout = new LinearLayout(activity);
            contentLayout.setVisibility(View.GONE);
            root.addView(progressLayout);
            root.addView(contentLayout);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(this);
        setContentView(binding.root);
        cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
        });
    }
}
