package app.folder.courses;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.appx.core.viewmodel.VideoQuizViewModel;

/** Quiz attached to a video; its result dialog asks videoQuizViewModel for the attempt (TestAttemptClickListener). */
public final class VideoQuizFragment extends Fragment {
    public VideoQuizViewModel videoQuizViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoQuizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
    }
}
