/*
 * Builds the installment sheet's views in code: a vertical column of a title, a coupon field and a
 * pay button, in that order, under root. The fields are public and final so that the code showing
 * the sheet can fill and use them.
 */
package com.appx.core.activity;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of the installment sheet: title, coupon field (read by the pay click) and pay button. */
public final class InstallmentBinding {
    public final LinearLayout root;
    public final TextView title;
    public final EditText couponInput;
    public final Button payButton;

    /**
     * Nothing is attached to a window here; root still has to be placed in a dialog or layout
     * before any of it shows.
     */
    public InstallmentBinding(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        couponInput = new EditText(context);
        couponInput.setHint("Coupon code");
        payButton = new Button(context);
        payButton.setText("Pay");
        root.addView(title);
        root.addView(couponInput);
        root.addView(payButton);
    }
}
