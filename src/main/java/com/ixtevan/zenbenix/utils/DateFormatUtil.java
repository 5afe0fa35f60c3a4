/*
 * Builds date-range strings for report filters and turns past timestamps into Chinese
 * relative-time labels. dateMap works out every candidate boundary from the current time in the
 * default time zone up front. A switch on type then copies one start/end pair into the keys
 * "stdate" and "edate", with the start at 00:00:00 and the end at 23:59:59. format measures the
 * gap between a millisecond timestamp and now and picks a minute, hour or day label, or a
 * month/day string once the gap reaches a week. Both methods read the clock on each call and keep
 * no state between calls.
 */
package com.ixtevan.zenbenix.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

public class DateFormatUtil {

    /**
     * Spans in milliseconds, matching System.currentTimeMillis and Calendar.getTimeInMillis.
     */
    private final static long ONE_MINUTE = 60 * 1000;
    private final static long ONE_HOUR = 60 * ONE_MINUTE;
    private final static long ONE_DAY = 24 * ONE_HOUR;

    /**
     * The result holds two "yyyy-MM-dd HH:mm:ss" strings. Each "last N days" range counts today as
     * one of the N days.
     */
    public static Map<String, String> dateMap(int type) {

        Map<String, String> map = new HashMap<>();
        Date date = new Date();
        // Yesterday is taken as exactly 24 hours before now, not as one calendar day back.
        Date dateY = new Date(System.currentTimeMillis() - ONE_DAY);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String todaytDate = format.format(date);
        String yesterdayDate = format.format(dateY);
        GregorianCalendar firstDate = (GregorianCalendar) Calendar.getInstance();
        Calendar lastMonthCalendar = Calendar.getInstance();
        lastMonthCalendar.setTime(new Date());
        lastMonthCalendar.add(Calendar.MONTH, -1);

        //设置为1号,当前日期既为上月第一天
        firstDate.setTime(lastMonthCalendar.getTime());
        // Stepping back a month and then setting day 1 gives the first of the previous month. For
        // example, 31 March goes back to 28 or 29 February, and setting day 1 gives 1 February.
        firstDate.set(Calendar.DATE, 1);

        String firstDate_String = format.format(firstDate.getTime());
        // Going forward a month, jumping to day 1 and then back one day lands on the last day of
        // the previous month. For example, 15 March goes back to 15 February, forward to 15 March,
        // then to 1 March, then to 28 February in a non-leap year.
        lastMonthCalendar.add(Calendar.MONTH, 1);
        lastMonthCalendar.set(Calendar.DATE, 1);
        lastMonthCalendar.add(Calendar.DATE, -1);
        String endDate_String = format.format(lastMonthCalendar.getTime());

        Calendar cse = Calendar.getInstance();
        cse.setTime(new Date());
        // Offsets of 6, 13, 20, 29, 59 and 179 days make ranges of 7, 14, 21, 30, 60 and 180 days
        // that end today.
        cse.add(Calendar.DAY_OF_MONTH, -6);
        String sixDaysAgoDate = format.format(cse.getTime());

        Calendar cs = Calendar.getInstance();
        cs.setTime(new Date());
        cs.add(Calendar.DAY_OF_MONTH, -13);
        String fourteenDaysAgoDate = format.format(cs.getTime());

        Calendar cst = Calendar.getInstance();
        cst.setTime(new Date());
        cst.add(Calendar.DAY_OF_MONTH, -20);
        String twentyOneDaysAgoDate = format.format(cst.getTime());

        Calendar ca1 = Calendar.getInstance();
        ca1.setTime(new Date());
        ca1.add(Calendar.DAY_OF_MONTH, -29);
        String thirtyDaysAgoDate = format.format(ca1.getTime());

        Calendar ca2 = Calendar.getInstance();
        ca2.setTime(new Date());
        ca2.add(Calendar.DAY_OF_MONTH, -59);
        String sixtyDaysAgoDate = format.format(ca2.getTime());

        Calendar ca3 = Calendar.getInstance();
        ca3.setTime(new Date());
        ca3.add(Calendar.DAY_OF_MONTH, -179);
        String oneEightyDaysAgoDate = format.format(ca3.getTime());

        Calendar cal = Calendar.getInstance();
        // Maps Calendar's Sunday=1…Saturday=7 onto Monday=1…Sunday=7. For example, Wednesday's 4
        // becomes 3.
        int w = cal.get(Calendar.DAY_OF_WEEK);
        if (w == Calendar.SUNDAY) {
            w = 7;
        } else {
            w = w - 1;
        }

        Calendar cal_1 = (Calendar) cal.clone();
        // 1 - w steps back to this week's Monday and 7 - w steps forward to its Sunday. With w=3
        // (Wednesday), that is -2 days and +4 days.
        cal_1.add(Calendar.DATE, 1 - w);
        Date date_1 = cal_1.getTime();

        Calendar cal_7 = (Calendar) cal.clone();
        cal_7.add(Calendar.DATE, 7 - w);
        Date date_7 = cal_7.getTime();

        String one = format.format(date_1);
        String seven = format.format(date_7);

        Calendar calendar = Calendar.getInstance();
        // max is the number of days in the current month and n is its smallest day number.
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int n = calendar.getActualMinimum(Calendar.DAY_OF_MONTH);
        int m = calendar.get(Calendar.DATE);

        Calendar last = (Calendar) calendar.clone();
        // On 10 April, max - m = 30 - 10 = 20, so adding 20 days reaches 30 April.
        last.add(Calendar.DATE, max - m);
        Date thisDate_2 = last.getTime();
        String thismonth_2 = format.format(thisDate_2);//本月最后一天

        Calendar thisMonthFirst = (Calendar) calendar.clone();
        // On 10 April, n - m = 1 - 10 = -9, so adding -9 days reaches 1 April.
        thisMonthFirst.add(Calendar.DATE, n - m);
        Date thisDate_1 = thisMonthFirst.getTime();
        String thisDate_ = format.format(thisDate_1);//本月第一天

        Calendar thisCalendar = Calendar.getInstance();
        // Going back w days (Monday=1…Sunday=7) from today lands on last week's Sunday, whatever
        // the default locale's first day of the week. mon is always six days before it.
        thisCalendar.add(Calendar.DATE, -w);
        thisCalendar.add(Calendar.DATE, 0);
        String sun = format.format(thisCalendar.getTime());
        thisCalendar.add(Calendar.DATE, -6);
        String mon = format.format(thisCalendar.getTime());
        // Any type outside 0–11 matches no case, so the map comes back empty.
        switch (type) {
            case 0://今日
                map.put("stdate", todaytDate + " 00:00:00");
                map.put("edate", todaytDate + " 23:59:59");
                break;

            case 1://昨日
                map.put("stdate", yesterdayDate + " 00:00:00");
                map.put("edate", yesterdayDate + " 23:59:59");
                break;

            case 2://最近7天
                map.put("stdate", sixDaysAgoDate + " 00:00:00");
                map.put("edate", todaytDate + " 23:59:59");
                break;

            case 3://最近14天
                map.put("stdate", fourteenDaysAgoDate + " 00:00:00");
                map.put("edate", todaytDate + " 23:59:59");
                break;

            case 4://最近21天
                map.put("stdate", twentyOneDaysAgoDate + " 00:00:00");
                map.put("edate", todaytDate + " 23:59:59");
                break;

            case 5://最近30天
                map.put("stdate", thirtyDaysAgoDate + " 00:00:00");
                map.put("edate", todaytDate + " 23:59:59");
                break;

            case 6://最近60天
                map.put("stdate", sixtyDaysAgoDate + " 00:00:00");
                map.put("edate", todaytDate + " 23:59:59");
                break;

            case 7://最近180天
                map.put("stdate", oneEightyDaysAgoDate + " 00:00:00");
                map.put("edate", todaytDate + " 23:59:59");
                break;

            case 8://本周
                map.put("stdate", one + " 00:00:00");
                map.put("edate", seven + " 23:59:59");
                break;

            case 9://上周
                map.put("stdate", mon + " 00:00:00");
                map.put("edate", sun + " 23:59:59");
                break;

            case 10:
                map.put("stdate", thisDate_ + " 00:00:00");//本月第一天
                map.put("edate", thismonth_2 + " 23:59:59");//本月最后一天
                break;

            case 11:
                map.put("stdate", firstDate_String + " 00:00:00");
                map.put("edate", endDate_String + " 23:59:59");//上月-最后一天
                break;

        }
        return map;
    }

    /**
     * time is epoch milliseconds. A future time gives a negative delta, which is below ONE_MINUTE
     * and so gets the "just now" label. A delta of exactly ONE_DAY still takes the hours branch
     * and reads 24 hours. The days branch floors the value, so 36 hours gives 1 day. At seven days
     * or more, only month/day is shown, with no year.
     */
    public static String format(long time) {
        Calendar calendar = Calendar.getInstance();
        long now = calendar.getTimeInMillis();
        long delta = now - time;
        if (delta < ONE_MINUTE) {
            return "刚刚";
        } else if (delta < ONE_HOUR) {
            long n = toMinutes(delta);
            return (n <= 0 ? 1 : n) + "分钟前";
        } else if (delta <= ONE_DAY) {
            long n = toHours(delta);
            return (n <= 0 ? 1 : n) + "小时前";
        } else if (delta > ONE_DAY && delta < (ONE_DAY * 7)) {
            long n = toDays(delta);
            return (n <= 0 ? 1 : n) + "天前";
        } else {

            SimpleDateFormat format = new SimpleDateFormat("MM/dd");
            Date date = new Date(time);
            return format.format(date);
        }
    }

    /**
     * The helpers chain integer divisions, so each unit truncates any partial amount. For example,
     * 119 seconds is 1 minute.
     */
    private static long toSeconds(long date) {
        return date / 1000L;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    private static long toDays(long date) {
        return toHours(date) / 24L;
    }
}
