package app.folder.courses;

import java.util.function.Function;

/**
 * Word mapper for AppUtils.cleanWords: an upper-case first letter followed by the rest in lower case.
 */
public final class v0_2 {
    private v0_2() {
    }

    public static final Function<String, String> c =
            word -> Character.toUpperCase(word.charAt(0)) + word.substring(1).toLowerCase();
}
