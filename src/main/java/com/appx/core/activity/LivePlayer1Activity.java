package com.appx.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import polls.PollBinding;

/** Live class player; the poll panel under the player folds open and shut. */
public class LivePlayer1Activity extends AppCompatActivity {
    public Binding binding;

    public static final class LiveLayout {
        public final Object pollLayout;

        LiveLayout(PollBinding pollLayout) {
            this.pollLayout = pollLayout;
        }
    }

    public static final class Binding {
        public final LinearLayout root;
        public final LiveLayout liveLayout;
        public final ImageView pollToggleIcon;

        Binding(AppCompatActivity activity) {
            root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            pollToggleIcon = new ImageView(activity);
            RecyclerView pollRecycler = new RecyclerView(activity);
            pollRecycler.setLayoutManager(new LinearLayoutManager(activity));
            pollRecycler.setVisibility(View.GONE);
            root.addView(pollToggleIcon);
            root.addView(pollRecycler);
            liveLayout = new LiveLayout(new PollBinding(pollRecycler, pollToggleIcon));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(this);
        setContentView(binding.root);
        binding.pollToggleIcon.setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 19));
    }
}
