/*
 * Turns a millisecond timestamp into a relative day label by comparing calendar dates, not elapsed
 * hours.
 */
package com.ixtedor.dingyyy.util;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

public class NaturalDaysAgoUtil {

    /**
     * Calendar days from time (ms) to today in the device's zone: 今天, 昨天 or "n天前". Null for a
     * time of 0 or less, or one after today.
     */
    public static String naturalDaysAgoText(long time) {
        if (time <= 0) {
            return null;
        }
        ZoneId zone = ZoneId.systemDefault();
        LocalDate day = Instant.ofEpochMilli(time).atZone(zone).toLocalDate();
        // For a time at 23:50 yesterday read at 00:10 today, days is 1, which gives 昨天 although
        // only twenty minutes have passed.
        long days = ChronoUnit.DAYS.between(day, LocalDate.now(zone));
        if (days < 0) {
            return null;
        } else if (days == 0) {
            return "今天";
        } else if (days == 1) {
            return "昨天";
        }
        return days + "天前";
    }
}
