package app.folder.courses;

import android.content.DialogInterface;

/** "No" of the submit-quiz question: closes the question and leaves the quiz open. */
public final class SubmitNoListener implements DialogInterface.OnClickListener {
    public static final SubmitNoListener INSTANCE = new SubmitNoListener();

    private SubmitNoListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
