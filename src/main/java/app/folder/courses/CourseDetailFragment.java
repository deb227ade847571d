/*
 * Holds the id and folder flag of one course. newInstance stores them as arguments, and onCreate
 * reads them back. The page's Open Course button gets a ClickListener of kind 20 built on this
 * fragment, and the context from onAttach is kept in activityContext next to these fields.
 */
package app.folder.courses;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.click.ClickListener;

import com.speedycurrent.speedycurrentaffairs2019.R;

/**
 * A course's page (arguments "id", "isFolderCourse"); Open Course opens the course's screen
 * (ClickListener 20).
 */
public final class CourseDetailFragment extends Fragment {
    public Context activityContext;
    public String courseId;
    public boolean isFolderCourse;

    public static CourseDetailFragment newInstance(String courseId, boolean isFolderCourse) {
        CourseDetailFragment fragment = new CourseDetailFragment();
        Bundle args = new Bundle();
        args.putString("id", courseId);
        args.putBoolean("isFolderCourse", isFolderCourse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activityContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when no arguments were set, so an instance made with the plain
        // constructor and no arguments fails here.
        courseId = requireArguments().getString("id");
        isFolderCourse = requireArguments().getBoolean("isFolderCourse");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_course_open, container, false);
        // The listener receives the fragment, through which courseId, isFolderCourse and
        // activityContext are reachable.
        root.findViewById(R.id.open_course).setOnClickListener(new ClickListener(this, 20));
        return root;
    }
}
