/*
 * Builds a payment result screen in code: a headline whose text and color depend on the "type"
 * extra, followed by the "title" and "message" extras as plain text lines.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** The outcome of a payment: "type" 1 is a success, any other a failure; "title" and "message" tell its order. */
public class CheckActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "type" extra reads as 0, so the screen reports a failure; only exactly 1
        // counts as a success.
        boolean success = getIntent().getIntExtra("type", 0) == 1;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView outcome = new TextView(this);
        outcome.setText(success ? "Payment Successful" : "Payment Failed");
        // The two colors are opaque ARGB ints, one for each outcome.
        outcome.setTextColor(success ? 0xFF2E7D32 : 0xFFC62828);
        outcome.setTextSize(22);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        TextView message = new TextView(this);
        message.setText(getIntent().getStringExtra("message"));
        root.addView(outcome);
        root.addView(title);
        root.addView(message);
        setContentView(root);
    }
}
