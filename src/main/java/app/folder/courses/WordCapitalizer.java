package app.folder.courses;

import java.util.function.Function;

/**
 * Word mapper for AppUtils.cleanWords: an upper-case first letter followed by the rest in lower case.
 */
public final class WordCapitalizer {
    private WordCapitalizer() {
    }

    public static final Function<String, String> CAPITALIZE =
            word -> Character.toUpperCase(word.charAt(0)) + word.substring(1).toLowerCase();
}
