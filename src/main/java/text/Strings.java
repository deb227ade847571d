/*
 * Plain Java forms of three CharSequence helpers: a substring test, a split on several delimiters
 * and a whitespace trim. Each works on the text's String form or index range and keeps no state.
 */
package text;

import java.util.ArrayList;
import java.util.List;

/** String helpers of Kotlin code turned into Java: contains, split and trim on CharSequences. */
public final class Strings {
    private Strings() {
    }

    public static boolean contains(CharSequence text, CharSequence part, boolean ignoreCase) {
        String a = text.toString();
        String b = part.toString();
        // Both sides are lowercased with the default locale; an empty part always matches.
        if (ignoreCase) {
            a = a.toLowerCase();
            b = b.toLowerCase();
        }
        return a.contains(b);
    }

    /** Splits text at every occurrence of any delimiter, keeping empty pieces. */
    public static List<String> split(CharSequence text, String[] delimiters) {
        String s = text.toString();
        List<String> parts = new ArrayList<>();
        int start = 0;
        int i = 0;
        while (i <= s.length()) {
            String hit = null;
            // Delimiters are tried in array order and the first match wins, so with {"a", "ab"}
            // the text "xaby" splits at "a" into "x" and "by".
            for (String delimiter : delimiters) {
                // Empty delimiters are skipped, since a zero-length hit would never advance i and
                // the loop would not end.
                if (!delimiter.isEmpty() && s.startsWith(delimiter, i)) {
                    hit = delimiter;
                    break;
                }
            }
            if (hit != null) {
                parts.add(s.substring(start, i));
                i += hit.length();
                start = i;
            } else {
                i++;
            }
        }
        // The tail after the last delimiter is always added, so "a,,b" split on "," gives "a", "",
        // "b", and empty text gives one empty piece.
        parts.add(s.substring(start));
        return parts;
    }

    /** Removes leading and trailing whitespace (Character.isWhitespace). */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length() - 1;
        while (start <= end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end >= start && Character.isWhitespace(text.charAt(end))) {
            end--;
        }
        // For empty or all-whitespace text, start ends past end, and subSequence(start, start)
        // returns an empty sequence.
        return text.subSequence(start, end + 1);
    }
}
