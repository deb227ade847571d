package com.appx.core.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.ExoPlayerActivityBinding;

import com.speedycurrent.speedycurrentaffairs2019.R;

/** ExoPlayer screen (activity_exo); the fullscreen button toggles isFullscreen. */
public class ExoActivity extends AppCompatActivity {
    public ExoPlayerActivityBinding binding;
    public ImageView fullscreenButton;
    public boolean isFullscreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ExoPlayerActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        fullscreenButton = findViewById(R.id.exo_fullscreen_icon);
        fullscreenButton.setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 13));
    }
}
