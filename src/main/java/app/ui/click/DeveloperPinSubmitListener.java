/*
 * Checks the PIN typed into the developer-mode dialog against the given code. On a match, it
 * stores the current time in the activity's preferences as SS_ENABLED_AT, lets the window be
 * captured and closes the dialog. A mismatch only shows a toast and leaves the dialog open.
 */
package app.ui.click;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.appx.core.activity.SettingActivity;

import databinding.DeveloperModeLayoutBinding;

/**
 * Submit of the developer-PIN dialog: the PIN from remote config (screenshot_enable_code) allows
 * screenshots from now on (SS_ENABLED_AT) and closes the dialog; any other PIN is refused.
 */
public final class DeveloperPinSubmitListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final DeveloperModeLayoutBinding binding;
    public final long pinCode;
    public final Dialog dialog;

    public DeveloperPinSubmitListener(SettingActivity activity, DeveloperModeLayoutBinding binding, long pinCode, Dialog dialog) {
        this.activity = activity;
        this.binding = binding;
        this.pinCode = pinCode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String entered = binding.developerPin.getOTP();
        // The long is compared as its decimal string, so a pinCode of 1234 matches only the exact
        // input "1234"; a null entry is refused.
        if (entered != null && entered.equals(String.valueOf(pinCode))) {
            activity.sharedPreferences.edit().putLong("SS_ENABLED_AT", System.currentTimeMillis()).apply();
            // Clearing FLAG_SECURE allows screenshots of this window at once.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            Toast.makeText(activity, "Developer mode enabled", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        } else {
            Toast.makeText(activity, "Invalid PIN", Toast.LENGTH_SHORT).show();
        }
    }
}
