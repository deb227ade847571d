/*
 * Hands out ExoPlayer's default extractor set, forwarding both creation calls unchanged to one
 * DefaultExtractorsFactory held for this provider's whole lifetime.
 */
package extractor;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.List;
import java.util.Map;

/** Supplies the extractors for every container format ExoPlayer reads. */
public final class ExtractorsProvider implements ExtractorsFactory {
    private final DefaultExtractorsFactory formats = new DefaultExtractorsFactory();

    @Override
    public Extractor[] createExtractors() {
        return formats.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        // The URI and response headers pass through so the default factory can use the source's
        // hints when building its extractors.
        return formats.createExtractors(uri, responseHeaders);
    }
}
