/*
 * Filters the search sections by course name as the user types. onCreate builds the input and the
 * list, then asks the inherited courseViewModel for the sections through fetchSearchSections. Both
 * that callback and every text change call showResults, which rebuilds the result list from
 * sections and the current query.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.courses.ui.SearchSectionAdapter;
import app.ui.click.PaymentActivity;

import com.appx.core.model.CourseModel;
import com.appx.core.model.SectionModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Search: the courses whose name holds the typed text, by section (SearchSectionAdapter); a
 * section without a match is left out.
 */
public class SearchActivity extends PaymentActivity {
    public RecyclerView sectionList;
    /**
     * Starts empty, so typing before the fetch returns finds no results instead of failing on
     * null.
     */
    private List<SectionModel> sections = new ArrayList<>();
    private EditText searchInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchInput = new EditText(this);
        searchInput.setHint("Search");
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Runs on every edit and rebuilds the whole result set each time.
                showResults();
            }
        });
        sectionList = new RecyclerView(this);
        sectionList.setLayoutManager(new LinearLayoutManager(this));
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(searchInput);
        content.addView(sectionList);
        setContentView(content);
        courseViewModel.fetchSearchSections(found -> {
            sections = found;
            showResults();
        });
    }

    private void showResults() {
        // Trimmed and lower-cased with Locale.ROOT, so matching ignores case and does not depend
        // on the device language. A query of only spaces counts as empty.
        String query = searchInput.getText().toString().trim().toLowerCase(Locale.ROOT);
        ArrayList<SectionModel> results = new ArrayList<>();
        // An empty query leaves results empty, so the list is cleared instead of showing
        // everything.
        if (!query.isEmpty()) {
            for (SectionModel section : sections) {
                ArrayList<CourseModel> matching = new ArrayList<>();
                for (CourseModel course : section.getItemArrayList()) {
                    // Courses with a null name are skipped. For example, the query "gk" matches
                    // "Daily GK Quiz".
                    if (course.getCourseName() != null && course.getCourseName().toLowerCase(Locale.ROOT).contains(query)) {
                        matching.add(course);
                    }
                }
                if (!matching.isEmpty()) {
                    // A new SectionModel holds only the matches, so the fetched sections stay
                    // unchanged.
                    results.add(new SectionModel(section.getSectionLabel(), matching));
                }
            }
        }
        // A fresh adapter is set on each call instead of the old one being updated.
        sectionList.setAdapter(new SearchSectionAdapter(this, results));
    }
}
