/*
 * Formats a second count as a clock-style duration string.
 */
package com.zallafen.android.utils;

import java.util.Locale;

public class TimeUtil {
    /**
     * 秒数显示为 mm:ss，满一小时显示为 hh:mm:ss，例如 125 显示为 02:05。
     */
    public static String formatSeconds(long seconds) {
        long h = seconds / 3600;
        // Example: 3725 gives h 1, m 2 and s 5, so 01:02:05; hours are not capped.
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }
}
