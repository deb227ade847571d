/*
 * Inflates the Aadhaar layout, wires the take-photo button to a click listener and registers three
 * result launchers: a picture capture that shows the taken photo, a camera permission request and
 * a storage permission request. All launchers are registered inside onCreate, before the activity
 * starts, as the Activity Result API requires. Only the storage request is launched here, and only
 * when AppUtils reports the permission missing.
 */
package com.appx.core.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.callback.ActionHandler;
import app.util.AppUtils;

import com.amplifyframework.devmenu.ScreenClickListener;
import com.speedycurrent.speedycurrentaffairs2019.R;

/** Aadhaar photo upload: camera capture into a temp file, with camera and storage permissions. */
public class AadharActivity extends AppCompatActivity {
    public String imagePath;
    public Uri imageUri;
    public ActivityResultLauncher<Uri> takePicture;
    public ActivityResultLauncher<String> cameraPermission;
    public ActivityResultLauncher<String> readStoragePermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aadhar);
        ImageView photo = findViewById(R.id.aadhar_photo);
        findViewById(R.id.take_photo).setOnClickListener(new ScreenClickListener(this, 1));
        // The result is a Boolean, and Boolean.TRUE.equals treats a null result like false, so
        // null takes the failure branch and shows the toast.
        takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), taken -> {
            if (Boolean.TRUE.equals(taken)) {
                imageUri = Uri.parse("file://" + imagePath);
                photo.setImageURI(imageUri);
            } else {
                Toast.makeText(this, "Failed to take a photo", Toast.LENGTH_SHORT).show();
            }
        });
        cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
        });
        readStoragePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActionHandler(this, 2));
        // the photo is uploaded from storage: ask for it up front
        if (!AppUtils.hasStoragePermission(this)) {
            AppUtils.requestMediaPermission(readStoragePermission);
        }
    }
}
