package app.util;

import java.text.SimpleDateFormat;
import java.util.Comparator;

/**
 * Orders time texts (kind 0, used by AppUtils.sortByTime) by the time they stand for in the given
 * format; a text that does not parse counts as 0.
 */
public final class TimeTextComparator implements Comparator<Object> {
    public final SimpleDateFormat format;
    public final int kind;

    public TimeTextComparator(SimpleDateFormat format, int kind) {
        this.format = format;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Long.compare(AppUtils.parseTimeMillis(String.valueOf(first), format),
                AppUtils.parseTimeMillis(String.valueOf(second), format));
    }
}
