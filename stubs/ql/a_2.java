package ql;

import android.util.Log;

import java.util.IllegalFormatException;

/**
 * Stands in for the app's debug logger (a Timber-style d(message, args...)): formats the message with
 * its arguments and writes it to the debug log.
 */
public final class a_2 {
    private static final String TAG = "App";

    private a_2() {
    }

    public static void b(String message, Object... args) {
        String text = message;
        if (args != null && args.length > 0) {
            try {
                text = String.format(message, args);
            } catch (IllegalFormatException e) {
                text = message;
            }
        }
        Log.d(TAG, text);
    }
}
