package cache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Disk caching used for the app's image loads. */
public final class DiskCachePolicy {
    private DiskCachePolicy() {
    }

    /** Glide's default: caches what fits the source (remote data, or decoded local resources). */
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.AUTOMATIC;
}
