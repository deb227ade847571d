/*
 * Receives the result of the sign-out task and writes one debug log line; nothing in the activity
 * is read or changed.
 */
package app.ui.click;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import android.util.Log;

/** End of the Google sign-out started by PaymentActivity.signOutUser: logs how it ended. */
public final class SignOutCompleteListener implements OnCompleteListener<Void> {
    public final PaymentActivity activity;

    public SignOutCompleteListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        // A failed task is only logged under the tag SignOut and is not shown to the user.
        Log.d("SignOut", "Google SignOut " + (task.isSuccessful() ? "done" : "failed"));
    }
}
