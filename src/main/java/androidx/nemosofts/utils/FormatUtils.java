package androidx.nemosofts.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FormatUtils {

    private FormatUtils() {
    }

    /**
     * Bytes in the largest unit that keeps the value at 1 or more, e.g. "512 B", "4 MB", "1.5 GB".
     */
    public static String formatFileSize(long size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new DecimalFormat("#.#").format(value) + " " + units[unit];
    }

    /**
     * An EPG time given in epoch seconds, as "hh:mm a" or "HH:mm" in the device's time zone.
     */
    public static String getTimestamp(String epochSeconds, boolean is12Format) {
        SimpleDateFormat format = new SimpleDateFormat(is12Format ? "hh:mm a" : "HH:mm", Locale.getDefault());
        return format.format(new Date(Long.parseLong(epochSeconds) * 1000L));
    }
}
