package com.elvatix.shangyi.tool;

import java.math.BigDecimal;

/**
 * Null-safe text helpers. Nothing here trims, except format.
 */
public class StringUtils {

    /**
     * True for null or "". Whitespace counts as text.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /**
     * null becomes "", so "null" is never shown.
     */
    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static String toText(String s) {
        return nullToEmpty(s);
    }

    public static String orEmpty(String s) {
        return nullToEmpty(s);
    }

    public static String emptyIfNull(String s) {
        return nullToEmpty(s);
    }

    public static String safeString(String s) {
        return nullToEmpty(s);
    }

    /**
     * The server's message, trimmed; null becomes "".
     */
    public static String format(String s) {
        return nullToEmpty(s).trim();
    }

    /**
     * A number without trailing zeros, e.g. "120.00" gives "120"; null or "" gives "0", and
     * text that is not a number is returned as it is.
     */
    public static String formatQuantity(String s) {
        if (isEmpty(s)) {
            return "0";
        }
        try {
            return new BigDecimal(s.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return s;
        }
    }

    /**
     * Keeps a third of the id at each end and stars the middle, e.g. "100001" gives "10**01".
     * Ids of up to two characters are shown as they are.
     */
    public static String maskUserId(String s) {
        if (s == null || s.length() <= 2) {
            return nullToEmpty(s);
        }
        int keep = Math.max(1, s.length() / 3);
        StringBuilder sb = new StringBuilder(s.substring(0, keep));
        for (int i = keep; i < s.length() - keep; i++) {
            sb.append('*');
        }
        return sb.append(s.substring(s.length() - keep)).toString();
    }

    /**
     * 8 to 16 letters and digits, with at least one of each.
     */
    public static boolean isValidPassword(String s) {
        return s != null && s.matches("(?=.*[A-Za-z])(?=.*[0-9])[A-Za-z0-9]{8,16}");
    }
}
