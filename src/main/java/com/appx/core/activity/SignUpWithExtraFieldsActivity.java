/*
 * Lets the user take a profile photo and shows the cropped result. A tap on take_photo creates a
 * temporary file, stores its path in takePhotoPath and launches the camera with a FileProvider URI
 * for that file. The TakePicture result goes to ActionHandler 9. onActivityResult shows the image
 * only for request code 203, a RESULT_OK result and a present crop result.
 */
package com.appx.core.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.callback.ActionHandler;
import app.util.AppUtils;

import com.speedycurrent.speedycurrentaffairs2019.R;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.IOException;

/**
 * Sign-up with a profile photo; takePhotoPath is the file the camera writes to. The taken photo goes to the
 * crop screen (ActionHandler 9, request 203) and the cropped one is shown.
 */
public class SignUpWithExtraFieldsActivity extends AppCompatActivity {
    public String takePhotoPath;
    public ActivityResultLauncher<Uri> takePicture;
    private ImageView photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_extra_fields);
        photo = findViewById(R.id.profile_photo);
        takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), new ActionHandler(this, 9));
        findViewById(R.id.take_photo).setOnClickListener(v -> {
            try {
                File image = AppUtils.createTempImageFile(this);
                // The path is stored before launch so it is available once the camera returns; the
                // camera itself receives the file as a content URI.
                takePhotoPath = image.getAbsolutePath();
                // The authority is the package name plus ".provider", which has to match the
                // FileProvider the app declares, or getUriForFile throws.
                takePicture.launch(FileProvider.getUriForFile(this, getPackageName() + ".provider", image));
            } catch (IOException e) {
                Toast.makeText(this, "Failed to take a photo", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is read before the checks; the cropped != null test below keeps data without
        // a crop result from reaching the image view.
        CropImage.ActivityResult cropped = CropImage.getActivityResult(data);
        if (requestCode == 203 && resultCode == RESULT_OK && cropped != null) {
            photo.setImageURI(cropped.getUri());
        }
    }
}
