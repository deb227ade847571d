/*
 * Logs whether the update flow task succeeded, with its integer result, or failed, with its
 * exception; the activity is not touched.
 */
package app.ui.click;

import androidx.annotation.NonNull;

import com.appx.core.activity.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import android.util.Log;

/** Result of the Play update flow started from MainActivity (kind 2): logs the outcome. */
public final class UpdateTaskListener implements OnCompleteListener<Integer> {
    public final MainActivity activity;
    public final int kind;

    public UpdateTaskListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(@NonNull Task<Integer> task) {
        if (task.isSuccessful()) {
            // getResult is read only after isSuccessful, since on a failed task it would throw.
            Log.d("AppUpdate", "Update flow result: " + task.getResult());
        } else {
            Log.d("AppUpdate", "Update flow failed: " + task.getException());
        }
    }
}
