package app.ui.click;

import android.app.Dialog;
import android.view.View;

/** Closes the dialog it was built with (kind 20: the developer-PIN dialog's cancel). */
public final class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
