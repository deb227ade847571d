/*
 * Confirms the submit-quiz question: closes the dialog, then asks the quiz fragment's view model
 * to submit the quiz.
 */
package app.folder.courses;

import android.content.DialogInterface;

/** "Yes" of the submit-quiz question: submits the quiz. */
public final class SubmitYesListener implements DialogInterface.OnClickListener {
    public final QuizFragment quizFragment;

    public SubmitYesListener(QuizFragment quizFragment) {
        this.quizFragment = quizFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        quizFragment.quizViewModel.submitQuiz();
    }
}
