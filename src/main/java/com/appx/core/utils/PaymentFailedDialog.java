/*
 * Builds its whole layout in code: a vertical column, centered horizontally, that holds the fixed
 * message and an OK button that dismisses the dialog.
 */
package com.appx.core.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Tells the user the payment did not go through; OK closes it. */
public class PaymentFailedDialog extends Dialog {

    public PaymentFailedDialog(Context context, Activity owner) {
        super(context);
        // Records owner apart from context, so getOwnerActivity returns owner even when context is
        // some other Context.
        setOwnerActivity(owner);
        // Converts 24 dp to pixels; for example, at density 2.0 the padding is 48 px on each side,
        // and the int cast truncates any fraction.
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(context);
        message.setText("Payment failed. No money was taken for this order; please try again.");
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> dismiss());
        layout.addView(message);
        layout.addView(ok);
        setContentView(layout);
    }
}
