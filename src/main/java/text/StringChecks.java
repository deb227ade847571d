package text;

/** Equality of two strings, where both may be null. */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean matches(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }
}
