package settings;

/** Fixed app settings. */
public final class AppSettings {

    /** Least time between two comments by the same user on a recorded video. */
    public static final int COMMENT_INTERVAL_MS = 30000;

    private AppSettings() {
    }
}
