/*
 * Handles a tap in the test-attempt dialog for a video quiz. When the test's showResult value is
 * "1", it asks the fragment's VideoQuizViewModel for the attempt, passing the fragment, the test
 * and the retry flag. For any other value, null included, it shows a show_result_error toast
 * instead.
 */
package app.folder.courses;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.util.Checks;

import com.appx.core.model.TestTitleModel;
import com.appx.core.viewmodel.VideoQuizViewModel;
import com.speedycurrent.speedycurrentaffairs2019.R;

public final class TestAttemptClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final VideoQuizFragment fragment;
    /**
     * Passed unchanged to getTestAttempt.
     */
    public final boolean retry;
    public final TestTitleModel testTitle;

    public TestAttemptClickListener(TestTitleModel testTitleModel, VideoQuizFragment videoQuizFragment, boolean z, Dialog dialog2) {
        this.testTitle = testTitleModel;
        this.fragment = videoQuizFragment;
        this.retry = z;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        VideoQuizFragment videoQuizFragment = this.fragment;
        TestTitleModel testTitleModel = this.testTitle;
        Checks.checkNotNullParameter(videoQuizFragment, "this$0");
        Checks.checkNotNullParameter(this.dialog, "$dialog");
        Checks.checkNotNull(testTitleModel);
        if ("1".equals(testTitleModel.getShowResult())) {
            VideoQuizViewModel videoQuizViewModel = videoQuizFragment.videoQuizViewModel;
            if (videoQuizViewModel != null) {
                videoQuizViewModel.getTestAttempt(videoQuizFragment, testTitleModel, this.retry);
            } else {
                Checks.throwUninitializedPropertyAccessException("videoQuizViewModel");
                throw null;
            }
        } else {
            Toast.makeText(videoQuizFragment.getActivity(), videoQuizFragment.requireActivity().getResources().getString(R.string.show_result_error), 0).show();
        }
        // Runs after either branch, so the dialog closes whether or not the attempt was requested.
        this.dialog.dismiss();
    }
}
