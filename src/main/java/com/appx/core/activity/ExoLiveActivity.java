package com.appx.core.activity;

import androidx.appcompat.app.AppCompatActivity;

public class ExoLiveActivity extends AppCompatActivity {
}
