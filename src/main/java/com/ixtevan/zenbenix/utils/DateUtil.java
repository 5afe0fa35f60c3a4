package com.ixtevan.zenbenix.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers of the app; the common ones come from the chat UI's DateUtil.
 */
public class DateUtil extends com.ixtevan.imui.utils.DateUtil {

    /** A time in seconds, given as text, in the given pattern; 0 or no number gives 至今. */
    public static String getDateToString(String pattern, String seconds) {
        long s;
        try {
            s = Long.parseLong(seconds.trim());
        } catch (Exception e) {
            s = 0;
        }
        return getDateToString(pattern, s * 1000L);
    }

    /** Like getDateToString, with 上午/下午 before the time. */
    public static String getDateToStringAmPm(String pattern, long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        String ampm = c.get(Calendar.AM_PM) == Calendar.AM ? "上午" : "下午";
        return ampm + new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /** The day one month ago, as yyyy/M/d (the form search date terms use). */
    public static String getLastMonthDay() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        return new SimpleDateFormat("yyyy/M/d").format(c.getTime());
    }

    /** A creation time in seconds as yyyy年MM月dd日. */
    public static String getNewSessionTime1(long seconds) {
        return new SimpleDateFormat("yyyy年MM月dd日").format(new Date(seconds * 1000L));
    }

    /** The time of a search result (seconds): HH:mm. */
    public static String getSearchDateTime(long seconds) {
        return new SimpleDateFormat("HH:mm").format(new Date(seconds * 1000L));
    }

    /** The date of a search result (seconds): 今天 today, MM月dd日 this year, else yyyy年MM月dd日. */
    public static String getSearchDate(long seconds) {
        long millis = seconds * 1000L;
        if (isSameDay(millis)) {
            return "今天";
        }
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        c.setTimeInMillis(millis);
        return new SimpleDateFormat(c.get(Calendar.YEAR) == year ? "MM月dd日" : "yyyy年MM月dd日").format(c.getTime());
    }

    private static boolean isSameDay(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return now.get(Calendar.YEAR) == c.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == c.get(Calendar.DAY_OF_YEAR);
    }
}
