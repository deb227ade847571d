package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import adapter.RecordedVideoAdapter;
import app.courses.ui.AudioListAdapter;
import app.courses.ui.FeatureAdapter;
import app.network.ApiCallback;
import app.network.ApiClient;
import listeners.RecordWatchListener;

import com.appx.core.activity.TestActivity;
import com.appx.core.model.AllRecordModel;
import com.appx.core.model.CourseModel;
import com.appx.core.model.TestTitleModel;
import com.appx.core.viewmodel.CourseViewModel;
import com.appx.core.viewmodel.CustomDoubtsViewModel;
import com.appx.core.viewmodel.TestSeriesViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.ArrayList;

/**
 * "Content" page of a course's section pager: how many videos, PDFs and tests the selected course has, its recorded
 * videos (RecordedVideoAdapter), its quizzes, PDFs and tests (FeatureAdapter), shut while the course is not bought,
 * then its audio lessons (AudioListAdapter). A tapped quiz or test opens in the test screen as the selected test title;
 * a played video is counted as watched.
 */
public final class ContentFragment extends Fragment implements FeatureAdapter.Listener, RecordedVideoAdapter.Listener,
        RecordWatchListener, AudioListAdapter.RecordCallback {
    private static final String[] FEATURE_TYPES = {"quiz", "pdf", "test"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_content, container, false);
        TextView videos = ViewBindings.findChildViewById(root, R.id.video_count);
        TextView pdfs = ViewBindings.findChildViewById(root, R.id.pdf_count);
        TextView tests = ViewBindings.findChildViewById(root, R.id.test_count);
        CourseViewModel courseViewModel = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);
        CourseModel course = courseViewModel.getSelectedCourse();
        if (course != null) {
            videos.setText(course.getVideoCount());
            pdfs.setText(course.getPdfCount());
            tests.setText(course.getTestCount());
            ConcatAdapter features = new ConcatAdapter();
            RecordedVideoAdapter records = new RecordedVideoAdapter(requireActivity(), new ArrayList<>(),
                    "1".equals(course.getIsPaid()), this, this);
            features.addAdapter(records);
            courseViewModel.getCourseFeatures(course.getId(), "video", records::setItems);
            for (int type = FeatureAdapter.QUIZ; type <= FeatureAdapter.TEST; type++) {
                FeatureAdapter adapter = new FeatureAdapter(requireContext(), new ArrayList<>(), type, "1".equals(course.getIsPaid()), this);
                features.addAdapter(adapter);
                courseViewModel.getCourseFeatures(course.getId(), FEATURE_TYPES[type], adapter::setItems);
            }
            // the course's audio lessons follow; a tapped one plays (PayloadClickListener 4)
            AudioListAdapter audios = new AudioListAdapter(requireActivity(), new ArrayList<>(), this);
            features.addAdapter(audios);
            ApiClient.getInstance().getApi().getCourseAudios(course.getId()).enqueue(ApiCallback.handing(audios::setItems, new ArrayList<>()));
            RecyclerView list = ViewBindings.findChildViewById(root, R.id.course_features);
            list.setLayoutManager(new LinearLayoutManager(requireContext()));
            list.setAdapter(features);
        }
        return root;
    }

    /** Screenshots are allowed unless the host window is secured (PaymentActivity secures it). */
    @Override
    public boolean isScreenshotEnabled() {
        return (requireActivity().getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_SECURE) == 0;
    }

    /** The players (StreamingActivity) read the selected record or audio where the doubt screens also put it. */
    @Override
    public void onRecordSelected(AllRecordModel record) {
        new ViewModelProvider(this).get(CustomDoubtsViewModel.class).setSelectedRecordVideo(record);
    }

    /** A record hosted by its media id streams from that id, as a direct link does. */
    @Override
    public void playMediaId(String mediaId, RecordedVideoAdapter adapter) {
        adapter.playDirect(adapter.selectedRecord, mediaId, adapter.selectedRecord.getDownloadLink(), true);
    }

    @Override
    public void onRecordWatched(String recordId, int ytFlag) {
        ApiClient.getInstance().getApi().insertRecordWatch(recordId, ytFlag).enqueue(ApiCallback.handing(answer -> { }, null));
    }

    @Override
    public void openQuiz(String quizTitleId) {
        openTest(quizTitleId, false);
    }

    /** Selects the test title with the mode of the user's attempt (1 new, 2 to continue, 3 done) and opens it. */
    @Override
    public void openTest(String quizTitleId, boolean fromList) {
        TestSeriesViewModel testSeriesViewModel = new ViewModelProvider(requireActivity()).get(TestSeriesViewModel.class);
        JsonObject id = new JsonObject();
        id.addProperty("id", quizTitleId);
        TestTitleModel title = new Gson().fromJson(id, TestTitleModel.class);
        if (!testSeriesViewModel.isTestAttemptPresent(title)) {
            testSeriesViewModel.setTestMode(1);
        } else {
            testSeriesViewModel.setTestMode(testSeriesViewModel.getTestAttemptPresent(title).isCompleted() ? 3 : 2);
        }
        testSeriesViewModel.setSelectedTestTitle(title);
        startActivity(new android.content.Intent(requireContext(), TestActivity.class));
    }
}
