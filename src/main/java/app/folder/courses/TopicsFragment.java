package app.folder.courses;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.courses.ui.PaidConceptAdapter;
import app.courses.ui.SubjectAdapter;
import base.BaseListAdapter;

import com.appx.core.model.AllConceptModel;
import com.appx.core.model.MyCourseStudyModel;
import com.appx.core.model.TopicModel;
import com.appx.core.viewmodel.CourseViewModel;

import java.util.List;

/**
 * Subjects and topics of a course (argument "courseid"): a tapped subject (SwitchClickListener 27)
 * sets subjectId and loads its topics.
 */
public final class TopicsFragment extends RefreshableListFragment implements SubjectAdapter.SubjectListener {
    public String courseId;
    public String subjectId;
    public String topicId;
    public CourseViewModel viewModel;

    public TopicsFragment() {
        super(21);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseId = getArguments() != null ? getArguments().getString("courseid") : null;
        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
    }

    @Override
    public void reload() {
        if (topicId != null) {
            viewModel.getAllConcepts(courseId, subjectId, topicId, this);
        } else if (subjectId != null) {
            viewModel.getAllTopics(courseId, subjectId, this);
        } else {
            viewModel.getAllSubjects(courseId, this);
        }
    }

    /** Shows the course's subjects (SubjectAdapter), or "No Subjects". */
    public void showSubjects(List<MyCourseStudyModel> subjects) {
        if (subjects == null || subjects.isEmpty()) {
            showItems(null, "No Subjects");
            return;
        }
        showItems(new SubjectAdapter(requireContext(), subjects, this), null);
    }

    /** Shows the concepts of the chosen topic (PaidConceptAdapter, a tap opens its videos), or "No Concepts". */
    public void showConcepts(List<AllConceptModel> concepts) {
        if (concepts == null || concepts.isEmpty()) {
            showItems(null, "No Concepts");
            return;
        }
        showItems(new PaidConceptAdapter(requireContext(), concepts, courseId, subjectId, topicId,
                requireActivity().getIntent().getStringExtra("isPurchased")), null);
    }

    /** Shows the topics of the chosen subject by name, or "No Topics"; a tapped topic shows its concepts. */
    public void showTopics(List<TopicModel> topics) {
        if (topics == null || topics.isEmpty()) {
            showItems(null, "No Topics");
            return;
        }
        showItems(new BaseListAdapter<TopicModel>(topics) {
            @Override
            protected void bind(RowHolder holder, TopicModel item, int position) {
                holder.title.setText(item.getTopic_name());
                holder.itemView.setOnClickListener(v -> {
                    topicId = item.getTopicid();
                    reload();
                });
            }
        }, null);
    }
}
