// Stand-in for OtpTextView (in.aabhasjindal:otptextview), not served here:
// a field for a 4-digit code; showError() marks the entered code as wrong.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

public class OtpTextView extends LinearLayout {
    private static final int LENGTH = 4;
    private final EditText input;
    private final int normalColor;

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(LENGTH)});
        input.setGravity(Gravity.CENTER);
        input.setLetterSpacing(1f);
        normalColor = input.getCurrentTextColor();
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The code typed so far. */
    public String getOTP() {
        return input.getText().toString();
    }

    /** Shows the code as wrong: red digits and an error mark, until the user edits it. */
    public void showError() {
        input.setTextColor(Color.RED);
        input.setError("Invalid OTP");
        input.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                input.setTextColor(normalColor);
                input.removeTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });
    }
}
