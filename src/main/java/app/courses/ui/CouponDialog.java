package app.courses.ui;

import android.app.Dialog;
import android.view.View;

import app.ui.click.ClickListener;

/** A coupon dialog and its close control, which dismisses it (ClickListener 15). */
public final class CouponDialog {
    public final Dialog dialog;

    public CouponDialog(Dialog dialog, View closeView) {
        this.dialog = dialog;
        closeView.setOnClickListener(new ClickListener(this, 15));
    }
}
