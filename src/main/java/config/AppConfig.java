package config;

/** Build-time switches of the app. */
public final class AppConfig {

    /** When true, payment screens set FLAG_SECURE so they can't be captured. */
    public static final boolean DISABLE_SCREENSHOT = true;

    private AppConfig() {
    }
}
