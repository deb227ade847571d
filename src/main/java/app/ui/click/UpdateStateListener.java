/*
 * Watches in-app update install states and reacts only to the downloaded state. It shows a
 * snackbar that stays until acted on, and the snackbar's action tells the activity's update
 * manager to finish the install.
 */
package app.ui.click;

import com.appx.core.activity.MainActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

/** In-app update progress on MainActivity: once downloaded, offers a restart that installs it. */
public final class UpdateStateListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public UpdateStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        // Other states, such as downloading or failed, are ignored, so no progress is shown.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            Snackbar.make(activity.findViewById(android.R.id.content), "An update has been downloaded.", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RESTART", v -> activity.updateManager.completeUpdate())
                    .show();
        }
    }
}
