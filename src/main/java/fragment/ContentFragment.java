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

/** "Content" page of a course's section pager: how many videos, PDFs and tests the selected course has. */
public final class ContentFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_content, container, false);
        TextView videos = ViewBindings.findChildViewById(root, R.id.video_count);
        TextView pdfs = ViewBindings.findChildViewById(root, R.id.pdf_count);
        TextView tests = ViewBindings.findChildViewById(root, R.id.test_count);
        CourseModel course = new ViewModelProvider(requireActivity()).get(CourseViewModel.class).getSelectedCourse();
        if (course != null) {
            videos.setText(course.getVideoCount());
            pdfs.setText(course.getPdfCount());
            tests.setText(course.getTestCount());
        }
        return root;
    }
}
