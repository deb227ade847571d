package app.folder.courses;

import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;

/**
 * Stands in for ExoPlayer's ProgressiveMediaSource.Factory lambda (kind 15) that R8 moved under this
 * name: each progressive source gets a BundledExtractorsAdapter over the extractors factory.
 */
public final class m6_2 implements ProgressiveMediaExtractor.Factory {
    public final ExtractorsFactory extractorsFactory;
    public final int kind;

    public m6_2(ExtractorsFactory extractorsFactory, int kind) {
        this.extractorsFactory = extractorsFactory;
        this.kind = kind;
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return new BundledExtractorsAdapter(extractorsFactory);
    }
}
