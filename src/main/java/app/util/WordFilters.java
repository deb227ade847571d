package app.util;

import java.util.function.Predicate;

/**
 * Word filter for AppUtils.cleanWords: keeps the non-empty pieces left by splitting on whitespace.
 */
public final class WordFilters {
    private WordFilters() {
    }

    public static final Predicate<String> NOT_EMPTY = word -> !word.isEmpty();
}
