package source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.WrappingMediaSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import upstream.DataSourceProvider;

/**
 * A progressive (single file) media source: ExoPlayer's ProgressiveMediaSource built from the
 * given data sources, extractors, DRM session manager, error policy and loading interval.
 */
public final class ProgressiveSource extends WrappingMediaSource implements PlayableSource {

    public ProgressiveSource(MediaItem mediaItem, DataSourceProvider dataSourceProvider,
            ProgressiveMediaExtractor.Factory extractorFactory, DrmSessionManager drmSessionManager,
            LoadErrorHandlingPolicy loadErrorHandlingPolicy, int continueLoadingCheckIntervalBytes) {
        super(new ProgressiveMediaSource.Factory(dataSourceProvider, extractorFactory, item -> drmSessionManager,
                loadErrorHandlingPolicy, continueLoadingCheckIntervalBytes).createMediaSource(mediaItem));
    }
}
