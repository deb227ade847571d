package com.google.firebase.crashlytics.internal;

import android.util.Log;

/**
 * Stands in for Crashlytics' internal Logger (Firebase is not served): getLogger() gives the shared
 * logger, d logs at debug level and w logs a warning with an optional cause.
 */
public final class Logger {
    private static final Logger DEFAULT_LOGGER = new Logger("FirebaseCrashlytics");

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger() {
        return DEFAULT_LOGGER;
    }

    public void d(String message) {
        Log.d(tag, message);
    }

    public void w(String message, Throwable cause) {
        Log.w(tag, message, cause);
    }
}
