package com.google.android.youtube.player;

// Stand-in for the YouTube Android Player API (not served here): see YouTubePlayer.
/** Why a YouTube player failed to initialize; VideoPlayerInitListener receives it and ignores it. */
public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING,
    NETWORK_ERROR,
    INTERNAL_ERROR
}
