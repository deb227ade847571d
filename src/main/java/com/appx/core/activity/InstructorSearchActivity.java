/*
 * Searches teachers by name as the user types. Each text change is trimmed, and a non-empty query
 * fetches the teachers from FacultyViewModel and filters them here. Results replace the hint with
 * the list. An emptied field changes nothing, and the clear button is a ScreenClickListener built
 * with 18. Binding builds the views in code but holds them as plain View fields, so the activity
 * casts them back to EditText and RecyclerView where needed.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.courses.ui.InstructorDataAdapter;

import com.appx.core.model.InstructorDataItem;
import com.appx.core.viewmodel.FacultyViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Instructor search: a search field, a hint shown while empty, and the results list: the teachers whose name holds
 * the typed text (InstructorDataAdapter).
 */
public class InstructorSearchActivity extends AppCompatActivity {
    public Binding binding;

    /**
     * The order of the addView calls sets the on-screen order: input, clear button, hint, then
     * list; the fields are typed View, so callers cast them.
     */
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
            // The list starts hidden and the hint starts shown; search swaps the two once a
            // current reply arrives.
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
        binding.clearButton.setOnClickListener(new com.amplifyframework.devmenu.ScreenClickListener(this, 18));
        ((RecyclerView) binding.instructorsList).setLayoutManager(new LinearLayoutManager(this));
        ((EditText) binding.searchInput).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Trimming makes spaces alone count as empty, and leading or trailing spaces
                // cannot stop a name from matching.
                search(text.toString().trim());
            }
        });
    }

    /** Lists the teachers whose name holds the query in place of the hint; an emptied field is left to clearing. */
    private void search(String query) {
        if (query.isEmpty()) {
            return;
        }
        // Every non-empty change asks getTeachers again and filters the whole reply here; nothing
        // is kept between searches in this class.
        new ViewModelProvider(this).get(FacultyViewModel.class).getTeachers(teachers -> {
            // A reply can arrive after the user has typed more, so it is dropped unless its query
            // still equals the field's trimmed text. Example: typing "ra" and then "ram" sends two
            // requests; if the "ra" reply arrives last, it is ignored and the "ram" results stay.
            if (!query.equals(((EditText) binding.searchInput).getText().toString().trim())) {
                return;
            }
            List<InstructorDataItem> found = new ArrayList<>();
            for (InstructorDataItem teacher : teachers) {
                // Teachers with a null name are skipped; both sides are lowercased with the
                // default locale, so the name "Ram" matches the query "AM".
                if (teacher.getName() != null && teacher.getName().toLowerCase().contains(query.toLowerCase())) {
                    found.add(teacher);
                }
            }
            // Each reply gets a new adapter that replaces the old one instead of updating it.
            InstructorDataAdapter adapter = new InstructorDataAdapter();
            adapter.setItems(found);
            ((RecyclerView) binding.instructorsList).setAdapter(adapter);
            binding.searchHintLayout.setVisibility(View.GONE);
            binding.instructorsList.setVisibility(View.VISIBLE);
        });
    }
}
