package app.cleaner;

import java.text.StringCharacterIterator;

import kotlin.jvm.internal.Intrinsics;

public final class FileSizeFormatter {
    public static final String formatFileSize(long bytes) {
        // Below 1000 in magnitude, negatives included, the raw count is printed, e.g. 999 gives
        // "999 B".
        if (bytes > -1000 && bytes < 1000) return bytes + " B";
        // Walks the SI prefixes until the value fits below 1000 of the current unit
        StringCharacterIterator prefixes = new StringCharacterIterator("kMGTPE");
        while (true) {
            // The cut-off is 999950 so rounding never prints "1000.0 kB": 999950 becomes 999,
            // which prints as "1.0 MB".
            if (bytes > -999950 && bytes < 999950) {
                String format = String.format("%.1f %cB", ((double) bytes) / 1000.0d, prefixes.current());
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                return format;
            }
            bytes /= 1000;
            prefixes.next();
        }
    }

    /**
     * The same as formatFileSize, under the name HomeActivity calls.
     */
    public static final String format(long bytes) {
        return formatFileSize(bytes);
    }
}
