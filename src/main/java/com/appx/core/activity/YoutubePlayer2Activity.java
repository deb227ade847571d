package com.appx.core.activity;

/**
 * A YouTube class from a class list (extras "videoId", "title", "chat_status"): plays and shares it as
 * YoutubePlayerActivity does, through the served YouTube player.
 */
public class YoutubePlayer2Activity extends YoutubePlayerActivity {
}
