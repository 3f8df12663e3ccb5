package app.cleaner;

import java.text.StringCharacterIterator;
import java.util.Arrays;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

public final class FileSizeFormatter {
    public static final String formatFileSize(long bytes) {
        // Below 1000 in magnitude, negatives included, the raw count is printed, e.g. 999 gives
        // "999 B".
        if (bytes > -1000 && bytes < 1000) return bytes + " B";
        // Walks the SI prefixes until the value fits below 1000 of the current unit
        StringCharacterIterator stringCharacterIterator = new StringCharacterIterator("kMGTPE");
        while (true) {
            // The cut-off is 999950 so rounding never prints "1000.0 kB": 999950 becomes 999,
            // which prints as "1.0 MB".
            if (bytes > -999950 && bytes < 999950) {
                StringCompanionObject stringObject = StringCompanionObject.INSTANCE;
                String format = String.format("%.1f %cB", Arrays.copyOf(new Object[]{Double.valueOf(((double) bytes) / 1000.0d), Character.valueOf(stringCharacterIterator.current())}, 2));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                return format;
            }
            bytes /= 1000;
            stringCharacterIterator.next();
        }
    }

    /**
     * The same as formatFileSize, under the name HomeActivity calls.
     */
    public static final String format(long bytes) {
        return formatFileSize(bytes);
    }
}
