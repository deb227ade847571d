package app.ui.click;

import android.content.DialogInterface;

import app.listeners.CheckoutListener;

/** Dismissal of a sheet; kind picks the action. 4: the payment sheet of a checkout screen was closed. */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Object target;
    public final int kind;

    public DismissListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 4:
                ((CheckoutListener) target).onPaymentDismissed();
                return;
            default:
                throw new IllegalStateException("DismissListener kind " + kind + " is not handled");
        }
    }
}
