package listener;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * OK button of an exit confirmation dialog: closes the screen that asked.
 */
public final class ExitConfirmListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public ExitConfirmListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
