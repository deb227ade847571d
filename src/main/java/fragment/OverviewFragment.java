package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.appx.core.model.CourseModel;
import com.appx.core.viewmodel.CourseViewModel;
import com.speedycurrent.speedycurrentaffairs2019.R;

/** "Overview" page of a course's section pager: the selected course's name and description. */
public final class OverviewFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_overview, container, false);
        TextView title = ViewBindings.findChildViewById(root, R.id.overview_title);
        TextView description = ViewBindings.findChildViewById(root, R.id.overview_description);
        CourseModel course = new ViewModelProvider(requireActivity()).get(CourseViewModel.class).getSelectedCourse();
        if (course != null) {
            title.setText(course.getCourseName());
            description.setText(course.getCourseDescription());
        }
        return root;
    }
}
