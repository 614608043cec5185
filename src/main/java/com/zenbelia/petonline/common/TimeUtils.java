/*
 * Formats a past epoch-millisecond time relative to the device clock.
 */
package com.zenbelia.petonline.common;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * How long ago an epoch-millisecond time was: "刚刚" under a minute, then minutes, hours and
     * days up to a week, then the date.
     */
    public static String timeAgo(Long time) {
        // A future time gives a negative value and lands in the first branch; a null time throws.
        long passed = System.currentTimeMillis() - time.longValue();
        if (passed < MINUTE) {
            return "刚刚";
        } else if (passed < HOUR) {
            // Rounded down: 150000 ms gives 2 minutes, and 5400000 ms gives 1 hour.
            return passed / MINUTE + "分钟前";
        } else if (passed < DAY) {
            return passed / HOUR + "小时前";
        } else if (passed < 7 * DAY) {
            return passed / DAY + "天前";
        }
        // A new formatter is made for each call, as SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time.longValue()));
    }
}
