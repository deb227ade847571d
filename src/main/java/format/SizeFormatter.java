package format;

import java.util.Locale;

/** Short size text for a byte count: "512K", "12.4M", "1.2G". */
public final class SizeFormatter {
    private SizeFormatter() {
    }

    public static String formatSize(long bytes) {
        if (bytes < 1024L * 1024L) {
            return (bytes / 1024L) + "K";
        }
        if (bytes < 1024L * 1024L * 1024L) {
            return String.format(Locale.US, "%.1fM", bytes / (1024.0 * 1024.0));
        }
        return String.format(Locale.US, "%.1fG", bytes / (1024.0 * 1024.0 * 1024.0));
    }
}
