package com.elvatix.shangyi.tool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text for the pickers, in "yyyy-MM-dd".
 */
public class DateUtil {

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /**
     * Reads a "yyyy-MM-dd" date, e.g. "2000-01-01".
     */
    public static Date parse(String text) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text);
    }
}
