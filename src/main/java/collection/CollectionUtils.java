package collection;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Collection helpers. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The first element in iteration order; throws when there is none. */
    public static <T> T first(Iterable<T> items) {
        Iterator<T> iterator = items.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        return iterator.next();
    }
}
