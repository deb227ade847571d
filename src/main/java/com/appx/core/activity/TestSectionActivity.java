package com.appx.core.activity;

import androidx.appcompat.app.AppCompatActivity;

public class TestSectionActivity extends AppCompatActivity {
}
