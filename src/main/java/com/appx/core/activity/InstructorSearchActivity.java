package com.appx.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

/** Instructor search: a search field, a hint shown while empty, and the results list. */
public class InstructorSearchActivity extends AppCompatActivity {
    public Binding binding;

    public static final class Binding {
        public final LinearLayout root;
        public final View searchInput;
        public final View clearButton;
        public final View searchHintLayout;
        public final View instructorsList;

        Binding(AppCompatActivity activity) {
            root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            searchInput = new EditText(activity);
            clearButton = new ImageView(activity);
            LinearLayout hint = new LinearLayout(activity);
            TextView hintText = new TextView(activity);
            hintText.setText("Search instructors");
            hint.addView(hintText);
            searchHintLayout = hint;
            instructorsList = new RecyclerView(activity);
            instructorsList.setVisibility(View.GONE);
            root.addView(searchInput);
            root.addView(clearButton);
            root.addView(searchHintLayout);
            root.addView(instructorsList);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(this);
        setContentView(binding.root);
        binding.clearButton.setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 18));
    }
}
