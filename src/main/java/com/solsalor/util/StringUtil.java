package com.solsalor.util;

public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    public static String coerceToEmptyIfNull(String value) {
        return value == null ? "" : value;
    }
}
