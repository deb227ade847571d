package nk;

import android.util.Log;

/**
 * Stands in for Crashlytics' internal Logger (Firebase is not served): K is the shared logger, e logs
 * at debug level and n logs a warning with an optional cause.
 */
public final class y_2 {
    public static final y_2 K = new y_2("FirebaseCrashlytics");

    private final String tag;

    public y_2(String tag) {
        this.tag = tag;
    }

    public void e(String message) {
        Log.d(tag, message);
    }

    public void n(String message, Throwable cause) {
        Log.w(tag, message, cause);
    }
}
