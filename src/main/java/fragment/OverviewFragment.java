/*
 * Fills the Overview page from the course that CourseViewModel holds as selected in the activity
 * scope, and leaves the bare layout when none is selected. Three RecyclerViews are built in code
 * and appended under the title's parent layout. Each list gets its adapter only when its fetchList
 * call delivers data. Exam and test-series taps come back through the two listener methods, and
 * the test-series adapter also gets the activity as a CourseNavigator. Opening a series converts
 * it to a TestSeriesModel and stores it in TestSeriesViewModel before the test screen starts.
 */
package fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.courses.ui.CourseItemAdapter;
import app.courses.ui.CourseTestSeriesListener;
import app.courses.ui.ExamAdapter;
import app.courses.ui.ExpandableAdapter;
import app.listener.CourseNavigator;
import app.network.ApiClient;
import app.network.ApiService;

import com.appx.core.activity.FreeCourseActivity;
import com.appx.core.activity.TestSubjectiveActivity;
import com.appx.core.model.CourseModel;
import com.appx.core.model.CourseTestSeriesDataModel;
import com.appx.core.model.ExamSpecialModel;
import com.appx.core.model.FAQDataModel;
import com.appx.core.model.TestSeriesModel;
import com.appx.core.viewmodel.CourseViewModel;
import com.appx.core.viewmodel.TestSeriesViewModel;
import com.google.gson.Gson;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.ArrayList;
import java.util.List;

/**
 * "Overview" page of a course's section pager: the selected course's name and description, its exams (a tap opens the
 * exam's free course), its test series (a tap opens the series' tests) and its FAQs (a tap shows the answer).
 */
public final class OverviewFragment extends Fragment implements ExamAdapter.Listener, CourseTestSeriesListener.Listener {
    /**
     * These are assigned only in onCreateView and stay null when no course was selected.
     */
    public RecyclerView examList;
    public RecyclerView testSeriesList;
    public RecyclerView faqList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_overview, container, false);
        TextView title = ViewBindings.findChildViewById(root, R.id.overview_title);
        TextView description = ViewBindings.findChildViewById(root, R.id.overview_description);
        CourseViewModel courseViewModel = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);
        CourseModel course = courseViewModel.getSelectedCourse();
        if (course != null) {
            title.setText(course.getCourseName());
            description.setText(course.getCourseDescription());
            // The title's parent must be a LinearLayout, or this cast throws; the lists go after
            // whatever that layout already holds.
            LinearLayout content = (LinearLayout) title.getParent();
            // Creation order fixes display order: exams first, then test series, then FAQs.
            examList = addList(content);
            testSeriesList = addList(content);
            faqList = addList(content);
            ApiService api = ApiClient.getInstance().getApi();
            // Each list has no adapter, and so shows nothing, until its callback runs.
            courseViewModel.fetchList(api.getExams(course.getId()), exams -> examList.setAdapter(new CourseItemAdapter(exams, this)));
            courseViewModel.fetchList(api.getCourseTestSeries(course.getId()), series -> testSeriesList.setAdapter(
                    new CourseTestSeriesListener(series, this, (CourseNavigator) requireActivity())));
            courseViewModel.fetchList(api.getFAQs(course.getId(), 0), faqs -> {
                // Each FAQ becomes a question-and-answer pair for the expandable rows, kept in the
                // order received.
                List<Pair<String, String>> rows = new ArrayList<>();
                for (FAQDataModel faq : faqs) {
                    rows.add(new Pair<>(faq.getQuestion(), faq.getAnswer()));
                }
                faqList.setAdapter(new ExpandableAdapter(rows));
            });
        }
        return root;
    }

    private RecyclerView addList(LinearLayout content) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // With nested scrolling off, drags on a list are not sent as nested scrolls to an
        // enclosing scrolling parent.
        list.setNestedScrollingEnabled(false);
        content.addView(list);
        return list;
    }

    @Override
    public void onExamSelected(ExamSpecialModel exam) {
        startActivity(FreeCourseActivity.forExam(requireContext(), exam));
    }

    /** The series becomes the selected one, whose tests TestSubjectiveActivity shows. */
    @Override
    public void openTestSeries(CourseTestSeriesDataModel testSeries) {
        // Serializing the series and parsing it back fills the TestSeriesModel fields whose JSON
        // names match; the others keep their defaults.
        Gson gson = new Gson();
        new ViewModelProvider(requireActivity()).get(TestSeriesViewModel.class)
                .setSelectedTestSeries(gson.fromJson(gson.toJson(testSeries), TestSeriesModel.class));
        startActivity(new Intent(requireContext(), TestSubjectiveActivity.class));
    }
}
