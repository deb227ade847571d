package app.util;

import java.util.function.Predicate;

/**
 * Word filter for AppUtils.cleanWords: keeps the non-empty pieces left by splitting on whitespace.
 */
public final class c_2 {
    private c_2() {
    }

    public static final Predicate<String> a = word -> !word.isEmpty();
}
