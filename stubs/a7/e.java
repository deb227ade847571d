package a7;

/**
 * Stands in for an R8 outline helper: starts a StringBuilder with text, a number and more text.
 */
public final class e {
    private e() {
    }

    public static StringBuilder f(String before, int value, String after) {
        return new StringBuilder().append(before).append(value).append(after);
    }
}
