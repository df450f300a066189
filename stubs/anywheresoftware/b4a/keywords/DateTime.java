/*
 * Replaces part of B4A's core runtime (anywheresoftware.b4a.keywords.DateTime), written from its
 * callers in this app: the current time (the wall clock as Android's SystemClock carries it on, so
 * it stands still and moves on with the device's, or Robolectric's, clock), adding to a date, the
 * seconds of a time, and formatting and parsing dates and times with the process-wide DateFormat
 * and TimeFormat, in the local time zone.
 */
package anywheresoftware.b4a.keywords;

import android.os.SystemClock;

import anywheresoftware.b4a.BA;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTime {
    private static String dateFormat = "MM/dd/yyyy";
    private static String timeFormat = "HH:mm:ss";
    public static final long TicksPerMinute = 60000;
    /** The wall clock at the moment SystemClock counts from. */
    private static final long bootTicks = System.currentTimeMillis() - SystemClock.elapsedRealtime();

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, BA.cul);
    }

    /** The current time in ticks (milliseconds since 1970, UTC). */
    public static long getNow() {
        return bootTicks + SystemClock.elapsedRealtime();
    }

    /** The seconds (0-59) of the ticks' time. */
    public static int GetSecond(long ticks) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        return c.get(Calendar.SECOND);
    }

    public static void setDateFormat(String pattern) {
        format(pattern);
        dateFormat = pattern;
    }

    public static void setTimeFormat(String pattern) {
        format(pattern);
        timeFormat = pattern;
    }

    /** The date part of the ticks, in DateFormat. */
    public static String Date(long ticks) {
        return format(dateFormat).format(new Date(ticks));
    }

    /** The time part of the ticks, in TimeFormat. */
    public static String Time(long ticks) {
        return format(timeFormat).format(new Date(ticks));
    }

    /** The ticks with the years, months and days added (each may be negative). */
    public static long Add(long ticks, int years, int months, int days) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        c.add(Calendar.YEAR, years);
        c.add(Calendar.MONTH, months);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }

    /** The start of the date (in DateFormat), as ticks. */
    public static long DateParse(String date) throws ParseException {
        return format(dateFormat).parse(date).getTime();
    }

    /** The time (in TimeFormat) on today's date, as ticks. */
    public static long TimeParse(String time) throws ParseException {
        Calendar t = Calendar.getInstance();
        t.setTime(format(timeFormat).parse(time));
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, t.get(Calendar.HOUR_OF_DAY));
        c.set(Calendar.MINUTE, t.get(Calendar.MINUTE));
        c.set(Calendar.SECOND, t.get(Calendar.SECOND));
        c.set(Calendar.MILLISECOND, t.get(Calendar.MILLISECOND));
        return c.getTimeInMillis();
    }

    /** The date (in DateFormat) at the time (in TimeFormat), as ticks. */
    public static long DateTimeParse(String date, String time) throws ParseException {
        return format(dateFormat + " " + timeFormat).parse(date + " " + time).getTime();
    }
}
