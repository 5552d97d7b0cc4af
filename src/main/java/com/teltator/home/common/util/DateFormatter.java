package com.teltator.home.common.util;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats a length of time in milliseconds with a pattern.
 */
public class DateFormatter {
    public static final String HOUR_PATTERN = "HH:mm:ss";
    public static final String MINUTE_PATTERN = "mm:ss";

    /** 65000 ms with MINUTE_PATTERN gives "01:05". */
    public static String formatTime(long ms, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(ms);
    }
}
