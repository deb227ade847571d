package app.youtube;

/** Why a YouTube player failed to initialize; VideoPlayerInitListener receives it and ignores it. */
public enum InitializationResult {
    SUCCESS,
    SERVICE_MISSING,
    NETWORK_ERROR,
    INTERNAL_ERROR
}
