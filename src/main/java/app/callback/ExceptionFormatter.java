package app.callback;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

/** Small helpers: preference writes, a resource toast and message endings. */
public final class ExceptionFormatter {

    private ExceptionFormatter() {
    }

    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static void saveString(SharedPreferences prefs, String key, String value) {
        putString(prefs, key, value);
    }

    /** Shows the string resId, read from resources, as a toast of the given length. */
    public static void showToast(Context context, int resId, Context resources, int duration) {
        Toast.makeText(context, resources.getResources().getString(resId), duration).show();
    }

    /** Appends value to the message begun in builder and returns the whole text. */
    public static String concat(String value, StringBuilder builder) {
        return builder.append(value).toString();
    }

    /** Appends the exception's message to the message begun in builder. */
    public static String format(Throwable error, StringBuilder builder) {
        return builder.append(error.getMessage()).toString();
    }
}
