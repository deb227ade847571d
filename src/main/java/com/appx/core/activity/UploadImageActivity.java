/*
 * Builds a frame with a progress bar over a hidden content container and, on a fresh start, adds
 * ImageUploadFragment into that container. Two permission launchers are registered during
 * creation. The storage request goes out at once when AppUtils reports the permission missing, and
 * ActionHandler 10 receives its answer. The camera launcher's own callback does nothing.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.callback.ActionHandler;
import app.folder.courses.ImageUploadFragment;
import app.ui.click.PaymentActivity;
import app.ui.click.ClickListener;
import app.util.AppUtils;

import com.speedycurrent.speedycurrentaffairs2019.R;

/** Image upload screen: a progress layout, then the content once ready (ImageUploadFragment, which needs a PaymentActivity host). */
public class UploadImageActivity extends PaymentActivity {
    public ActivityResultLauncher<String> cameraPermission;
    public ActivityResultLauncher<String> readStoragePermission;
    public Binding binding;

    public static final class Binding {
        public final FrameLayout root;
        public final View progressLayout;
        public final View contentLayout;

        /**
         * The content view gets a fixed id so the fragment transaction can target it. It starts
         * hidden behind the progress bar.
         */
        Binding(AppCompatActivity activity) {
            root = new FrameLayout(activity);
            progressLayout = new ProgressBar(activity);
            contentLayout = new LinearLayout(activity);
            contentLayout.setId(R.id.upload_content);
            contentLayout.setVisibility(View.GONE);
            root.addView(progressLayout);
            root.addView(contentLayout);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(this);
        setContentView(binding.root);
        // Added only on a fresh start; after recreation the manager restores the fragment into the
        // same id.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.upload_content, new ImageUploadFragment()).commit();
        }
        // registerForActivityResult has to be called during creation, before the activity is
        // started, which is why both launchers are set up in onCreate.
        cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
        });
        // a tap on the progress layout puts the content back (ClickListener 0)
        binding.progressLayout.setOnClickListener(new ClickListener(this, 0));
        // the images come from storage: ask for it up front; its answer asks for the camera (ActionHandler 10)
        readStoragePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActionHandler(this, 10));
        // When the permission is already held, no request is made and ActionHandler 10 is not
        // reached on this path.
        if (!AppUtils.hasStoragePermission(this)) {
            AppUtils.requestMediaPermission(readStoragePermission);
        }
    }
}
