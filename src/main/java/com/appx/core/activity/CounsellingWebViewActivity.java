package com.appx.core.activity;

import androidx.appcompat.app.AppCompatActivity;

public class CounsellingWebViewActivity extends AppCompatActivity {
}
