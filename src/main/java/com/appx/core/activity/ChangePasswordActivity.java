package com.appx.core.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Change password; its back button closes it. */
public class ChangePasswordActivity extends AppCompatActivity {
}
