package com.appx.core.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.callback.ActionHandler;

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
        takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), taken -> {
            if (Boolean.TRUE.equals(taken)) {
                imageUri = Uri.parse("file://" + imagePath);
            } else {
                Toast.makeText(this, "Failed to take a photo", Toast.LENGTH_SHORT).show();
            }
        });
        cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
        });
        readStoragePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActionHandler(this, 2));
    }
}
