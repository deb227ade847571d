package app.logging;

import android.util.Log;

/**
 * The app's log lines, written to Logcat under the tag "AppLog". Each takes a String.format
 * pattern with its arguments (a message without arguments is written as it is).
 */
public final class AppLog {
    private static final String TAG = "AppLog";

    private AppLog() {
    }

    public static void log(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void debug(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public static void d(String format, Object... args) {
        debug(format, args);
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    /** Logs which screen was opened. */
    public static void logScreen(String screenName) {
        Log.i(TAG, "Screen: " + screenName);
    }

    private static String format(String format, Object... args) {
        if (format == null) {
            return "null";
        }
        return args == null || args.length == 0 ? format : String.format(format, args);
    }
}
