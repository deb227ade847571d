package app.util;

import android.widget.TextView;

/** Shows a long text cut to a length with a "Read More" tail; a tap can open and close it. */
public final class ReadMoreText {

    private ReadMoreText() {
    }

    /**
     * Shows text, cut after maxLength characters and followed by "... " and moreLabel ("Read More"
     * when null). With expandable set, tapping the view switches between the cut and the full text.
     */
    public static void setTruncatedText(TextView view, String text, int maxLength, boolean expandable, String moreLabel) {
        if (text.length() <= maxLength) {
            view.setText(text);
            return;
        }
        String shortText = text.substring(0, maxLength) + "... " + (moreLabel != null ? moreLabel : "Read More");
        view.setText(shortText);
        if (expandable) {
            view.setOnClickListener(v -> view.setText(shortText.contentEquals(view.getText()) ? text : shortText));
        }
    }
}
