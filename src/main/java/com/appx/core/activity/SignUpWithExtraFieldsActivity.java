package com.appx.core.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Sign-up with a profile photo; takePhotoPath is the file the camera writes to. */
public class SignUpWithExtraFieldsActivity extends AppCompatActivity {
    public String takePhotoPath;
}
