/*
 * Runs one of two MainActivity startup tasks. Kind 0 asks the popup view model to fetch popups
 * and, when continuous popups are configured, schedules a PopUpRunnable with the current popup
 * list after three seconds. Any other kind sets up in-app updates when the config enables them: it
 * creates the update manager and state listener on the activity, requests update info, and
 * registers the listener.
 */
package app.ui.click;

import android.os.Handler;

import app.callback.ActionHandler;
import app.config.ConfigHelper;
import com.appx.core.activity.MainActivity;
import com.appx.core.model.PopUpModel;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import app.logging.AppLog;
import popup.PopUpRunnable;

import java.util.List;

public final class MainInitRunnable implements Runnable {

    public final int kind;
    public final MainActivity activity;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MainActivity activity = this.activity;
                activity.popUpViewModel.fetchPopUps(activity);
                if (ConfigHelper.isContinuousPopUps()) {
                    List<PopUpModel> popUpModels = activity.popUpViewModel.getPopUps();
                    // new Handler() binds to the calling thread's Looper, so this must run on a
                    // thread that has one, such as the main thread. The list is read right after
                    // fetchPopUps and is passed to PopUpRunnable as it stands then.
                    new Handler().postDelayed(new PopUpRunnable(activity, popUpModels, 1), 3000L);
                }
                return;
            }
            default: {
                MainActivity activity = this.activity;
                if (ConfigHelper.isInAppUpdate()) {
                    try {
                        // The manager and listener are stored on the activity before use, so the
                        // activity keeps them after this runnable ends.
                        AppUpdateManager updateManager = activity.updateManager = AppUpdateManagerFactory.create(activity);
                        activity.updateListener = new UpdateStateListener(activity);
                        updateManager.getAppUpdateInfo().addOnSuccessListener(new ActionHandler(activity, 6));
                        activity.updateManager.registerListener(activity.updateListener);
                    } catch (Exception e) {
                        AppLog.log(e.toString());
                    }
                }
                return;
            }
        }
    }

    public MainInitRunnable(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
