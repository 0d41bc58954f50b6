package com.elvatix.shangyi.tool;

import java.util.Calendar;
import java.util.Date;

/**
 * Dates for the minute charts.
 */
public class DateUtils {

    /**
     * A chart timestamp, in milliseconds.
     */
    public static Date toDate(long timestamp) {
        return new Date(timestamp);
    }

    /**
     * The end of the given day (midnight after it), so always later than the date passed in, as
     * the chart's end time must be.
     */
    public static Date formatDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, 1);
        return c.getTime();
    }
}
