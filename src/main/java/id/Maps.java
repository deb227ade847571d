package id;

import java.util.Collections;
import java.util.Map;

/** Shared map values. */
public final class Maps {
    private Maps() {
    }

    /** An empty map that can't be changed. */
    @SuppressWarnings("rawtypes")
    public static final Map EMPTY = Collections.emptyMap();
}
