/*
 * Turns epoch milliseconds given as text into a short label: a clock time for today and a
 * month-day otherwise.
 */
package com.ixvera.commoncore.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** 时间显示 */
public class AppDate {

    /** Epoch millis (text) -> "HH:mm" if today, else "MM-dd"; throws NumberFormatException on bad text. */
    public static String time(String millis) {
        long ms = Long.parseLong(millis.trim());
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(ms);
        Calendar now = Calendar.getInstance();
        // Both calendars use the device's default time zone, so "today" means the local calendar
        // day. A time from 23:50 yesterday shows in MM-dd form, not HH:mm.
        boolean today = then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
        return new SimpleDateFormat(today ? "HH:mm" : "MM-dd", Locale.getDefault()).format(new Date(ms));
    }
}
