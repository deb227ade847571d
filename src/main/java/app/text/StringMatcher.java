/*
 * Static helper whose contains delegates to String.contains and throws on a null text.
 */
package app.text;

/** Text tests. */
public final class StringMatcher {

    private StringMatcher() {
    }

    public static boolean contains(String text, String part) {
        return text.contains(part);
    }
}
