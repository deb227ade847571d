/*
 * Handles a tap on a quiz submit control in one of two ways, chosen by action. With 0, the
 * fragment's pendingResponse goes straight to its responseHandler. Any other value first shows a
 * confirmation dialog: its Yes button hands the fragment to SubmitYesListener, and its No button
 * uses the shared SubmitNoListener instance.
 */
package app.folder.courses;

import android.app.AlertDialog;
import android.view.View;

import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.Objects;

public final class QuizSubmitClickListener implements View.OnClickListener {

    public final QuizFragment quizFragment;
    /**
     * Only 0 submits without asking; every other value, negative ones included, takes the dialog
     * path.
     */
    public final int action;

    public QuizSubmitClickListener(QuizFragment quizFragment, int action) {
        this.action = action;
        this.quizFragment = quizFragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                quizFragment.responseHandler.submitResponse(0, quizFragment.pendingResponse);
                break;
            default:
                QuizFragment quizFragment = this.quizFragment;
                int requestCode = QuizFragment.requestCode;
                Objects.requireNonNull(quizFragment);
                AlertDialog.Builder builder = new AlertDialog.Builder(quizFragment.getActivity());
                builder.setMessage(quizFragment.getActivity().getResources().getString(R.string.are_you_sure_you_want_to_submit_the_quiz));
                builder.setPositiveButton("Yes", new SubmitYesListener(quizFragment));
                builder.setNegativeButton("No", SubmitNoListener.INSTANCE);
                builder.create().show();
                break;
        }
    }
}
