package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * String and view helpers. The builder methods (startWith, create, createBuilder, begin, builder,
 * start, of) each start a StringBuilder with the given text; callers use different names for it.
 */
public final class MessageBuilder {

    private MessageBuilder() {
    }

    public static StringBuilder startWith(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder createBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder begin(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** True when the field holds no text other than spaces. */
    public static boolean isEmpty(TextView field) {
        return field.getText().toString().trim().isEmpty();
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }
}
