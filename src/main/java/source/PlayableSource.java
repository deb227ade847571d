package source;

import com.google.android.exoplayer2.source.MediaSource;

/** Media the player can play. */
public interface PlayableSource extends MediaSource {
}
