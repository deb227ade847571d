/*
 * Base for pull-to-refresh list screens: each subclass passes a refresh type and implements
 * reload. onCreateView finds the three views. onViewCreated makes sure a CourseViewModel exists,
 * wires the refresh listener and runs the first reload. Results reach showItems either directly or
 * through listener and displayCourses. A tap on a course card or on its buy button selects the
 * course in courseViewModel and opens CourseExploreActivity.
 */
package app.folder.courses;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.callback.ActionHandler;
import app.courses.ui.FolderCourseAdapter;

import com.appx.core.activity.CourseExploreActivity;
import com.appx.core.model.CourseModel;
import com.appx.core.viewmodel.CourseViewModel;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.List;

/**
 * Pull-to-refresh list screen (fragment_refreshable_list: refresh, recycler, no_data_text). A pull
 * runs ActionHandler with the screen's refresh type; the first load runs reload(). Course lists
 * arrive through listener and show as course cards.
 */
public abstract class RefreshableListFragment extends CouponCheckoutFragment
        implements FolderCourseAdapter.CourseAdapterListener {

    /** Receives a fetched course list. */
    public interface CoursesListener {
        void onCoursesLoaded(List<CourseModel> courses);
    }

    /**
     * A method reference to displayCourses, so subclasses can hand it to view-model fetches that
     * take a CoursesListener.
     */
    public final CoursesListener listener = this::displayCourses;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TextView noDataText;
    /**
     * Given to ActionHandler as its type on every pull. Each subclass picks its own value, for
     * example 26 for the feed and 11 for subscriptions.
     */
    private final int refreshType;

    protected RefreshableListFragment(int refreshType) {
        this.refreshType = refreshType;
    }

    /** Fetches the list again. */
    public abstract void reload();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_refreshable_list, container, false);
        refreshLayout = ViewBindings.findChildViewById(root, R.id.refresh);
        recyclerView = ViewBindings.findChildViewById(root, R.id.recycler);
        noDataText = ViewBindings.findChildViewById(root, R.id.no_data_text);
        // showItems needs all three views; failing here names the layout instead of leaving a bare
        // NullPointerException later.
        if (refreshLayout == null || recyclerView == null || noDataText == null) {
            throw new NullPointerException("Missing required view in fragment_refreshable_list");
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // courseViewModel is inherited and may already be set. It is created, scoped to this
        // fragment, only while still null.
        if (courseViewModel == null) {
            courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        refreshLayout.setOnRefreshListener(new ActionHandler(this, refreshType));
        // Runs last, after the layout manager and refresh listener are set, so a result can be
        // shown as soon as it arrives.
        reload();
    }

    /** Shows the courses as cards, or "No Courses" for a null or empty list. */
    public void displayCourses(List<CourseModel> courses) {
        if (courses == null || courses.isEmpty()) {
            showItems(null, "No Courses");
            return;
        }
        FolderCourseAdapter adapter = new FolderCourseAdapter(requireActivity(), this, false, this);
        adapter.addCourses(courses);
        showItems(adapter, null);
    }

    /** Ends the refresh and shows the adapter, or the empty message when adapter is null. */
    public void showItems(RecyclerView.Adapter<?> adapter, String emptyMessage) {
        // A result delivered before onCreateView has run finds no views, so it is dropped.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setRefreshing(false);
        recyclerView.setAdapter(adapter);
        // Only one of the list and the message is visible: a null adapter shows the message, and
        // otherwise the list shows while emptyMessage, usually null, clears the text.
        recyclerView.setVisibility(adapter == null ? View.GONE : View.VISIBLE);
        noDataText.setVisibility(adapter == null ? View.VISIBLE : View.GONE);
        noDataText.setText(emptyMessage);
    }

    @Override
    public void onCourseClick(CourseModel course) {
        openCourse(course);
    }

    @Override
    public void onCourseBuyClick(CourseModel course) {
        openCourse(course);
    }

    private void openCourse(CourseModel course) {
        courseViewModel.setSelectedCourse(course);
        startActivity(new Intent(requireContext(), CourseExploreActivity.class));
    }
}
