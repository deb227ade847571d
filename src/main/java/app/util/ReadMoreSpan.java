package app.util;

import android.view.View;
import android.widget.TextView;
import android.text.style.ClickableSpan;

/**
 * The tappable "Read More" / "Read Less" suffix set by AppUtils.appendReadMore. A tap swaps the
 * cut text for the full text kept in the view's tag, or cuts it back to three lines.
 */
public class ReadMoreSpan extends ClickableSpan {

    private final boolean expanded;
    private final TextView textView;

    public ReadMoreSpan(boolean expanded, TextView textView) {
        this.expanded = expanded;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        textView.setLayoutParams(textView.getLayoutParams());
        textView.setText(textView.getTag().toString(), TextView.BufferType.SPANNABLE);
        textView.invalidate();
        if (expanded) {
            AppUtils.appendReadMore(textView, -1, "Read Less", false);
        } else {
            AppUtils.appendReadMore(textView, 3, "Read More", true);
        }
    }
}
