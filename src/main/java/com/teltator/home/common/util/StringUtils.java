package com.teltator.home.common.util;

import java.util.regex.Pattern;

public class StringUtils {
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern URL = Pattern.compile("https?://[^\\s\"'<>]+");

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /** A count in units of ten thousand, one decimal place: 123456 gives "12.3". */
    public static String formatTenThousands(int count) {
        return String.format(java.util.Locale.ROOT, "%.1f", count / 10000.0);
    }

    /** True when both are null or both hold the same text. */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** An 11-digit mainland mobile number starting with 1. */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean containsUrl(String text) {
        return !extractUrl(text).isEmpty();
    }

    /** The text as the body of a page that fits the screen's width. */
    public static String wrapHtml(String body) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"></head><body>"
                + body + "</body></html>";
    }

    /** The first http(s) address in the text, or "" when it holds none. */
    public static String extractUrl(String text) {
        java.util.regex.Matcher m = URL.matcher(text == null ? "" : text);
        return m.find() ? m.group() : "";
    }
}
