/*
 * Formats millisecond timestamps into chat-style display strings relative to the current moment,
 * and answers calendar questions about timestamps. The int-typed getTime picks five pattern
 * strings for a type code and passes them to the six-argument getTime. That method compares the
 * timestamp's year, month and day with now and picks today, yesterday, same-week, same-year or
 * other-year output, calling isYesterday, isSameWeekWithToday and getWeekDay along the way. Each
 * call builds its own SimpleDateFormat or Calendar, so calls share no state, and "now" is read
 * from the system clock at call time.
 */
package com.ixtevan.imui.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {


    private final static String format_yyyymmdd = "yyyy年MM月dd日";

    private final static String format_hhmm = "HH:mm";

    private final static String format_mmdd = "MM月dd日";

    private final static String format_yyyymmdd_hhmm = "yyyy年MM月dd日 HH:mm";

    private final static String format_mmdd_hhmm = "MM月dd日 HH:mm";

    /**
     * Maps a type code to the five patterns (today, yesterday, this week, other year, this year)
     * and delegates; unlisted codes fall to the default, which leaves the first three patterns
     * empty. For types 1 to 3 today shows HH:mm, but the yesterday and week patterns stay empty,
     * so yesterday prints only "昨天" and a same-week day only the weekday name.
     */
    public static String getTime(int type, long time) {
        String format_type_msg1 = "";
        String format_type_msg2 = "";
        String format_type_msg3 = "";
        String format_type_msg4 = "";
        String format_type_msg5 = "";

        switch (type) {
            case 0:
            case 4:
            case 6:
                format_type_msg1 = format_hhmm;
                format_type_msg2 = format_hhmm;
                format_type_msg3 = format_hhmm;
                format_type_msg4 = format_yyyymmdd_hhmm;
                format_type_msg5 = format_mmdd_hhmm;
                break;
            case 1:
            case 2:
            case 3:
                format_type_msg1 = format_hhmm;
                format_type_msg4 = format_yyyymmdd;
                format_type_msg5 = format_mmdd;
                break;
            // Types 5 and 8 leave the today pattern empty, so a timestamp from today prints "今天".
            case 5:
            case 8:
                format_type_msg4 = format_yyyymmdd;
                format_type_msg5 = format_mmdd;
                break;
            case 7:
                // Type 7 skips the relative wording and returns directly, dropping the year only
                // when the timestamp falls in the current year.
                if (isSameYear(time, System.currentTimeMillis())) {
                    return format(new Date(time), format_mmdd_hhmm);
                }
                return format(new Date(time), format_yyyymmdd_hhmm);
            default:
                format_type_msg4 = format_yyyymmdd_hhmm;
                format_type_msg5 = format_mmdd_hhmm;
                break;
        }
        return getTime(time, format_type_msg1, format_type_msg2, format_type_msg3, format_type_msg4, format_type_msg5);
    }

    /**
     * 格式化时间
     *
     * @param format_type_msg1 今天的格式, 为空时显示"今天"
     * @param format_type_msg2 昨天的格式
     * @param format_type_msg3 本周的格式
     * @param format_type_msg4 非今年的格式
     * @param format_type_msg5 今年其他日期的格式
     */
    public static String getTime(long time,
                                 String format_type_msg1,
                                 String format_type_msg2,
                                 String format_type_msg3,
                                 String format_type_msg4,
                                 String format_type_msg5) {
        // Formatting with the fixed "yyyy年MM月dd日 HH:mm" pattern lets the fields be cut out by
        // position: characters 0-3 are the year, 5-6 the month and 8-9 the day, skipping the 年 and
        // 月 separators.
        Date mDate = new Date(time);
        String mTimeStr = format(mDate, format_yyyymmdd_hhmm);
        String mYear = mTimeStr.substring(0, 4);
        String mMonth = mTimeStr.substring(5, 7);
        String mDay = mTimeStr.substring(8, 10);

        // The current time is split the same way, so the comparisons below are string equality on
        // zero-padded fields.
        long date = System.currentTimeMillis();
        String mallTimeStr = format(new Date(date), format_yyyymmdd_hhmm);
        String mAllTimeYear = mallTimeStr.substring(0, 4);
        String mAllTimeMonth = mallTimeStr.substring(5, 7);
        String mAllTimeDay = mallTimeStr.substring(8, 10);

        String mYesterday = "昨天";
        String mDayOfWeek = "";
        String timeStr = "";
        String federalTimeStr = "";

        if (mYear.equals(mAllTimeYear)) { //同FullYear
            if (mMonth.equals(mAllTimeMonth)) {  //同FullMonth
                if (mDay.equals(mAllTimeDay)) { //mDay == mAllTimeDay
                    // An empty today pattern shows the word "今天" instead of a time.
                    if (TextUtils.isEmpty(format_type_msg1)) {
                        timeStr = "今天";
                    } else {
                        timeStr = format(mDate, format_type_msg1);
                    }
                    federalTimeStr = timeStr;
                } else if (Integer.parseInt(mAllTimeDay) - Integer.parseInt(mDay) == 1) {
                    // Reached when the current day number minus the timestamp's day number is
                    // exactly 1, for example 15 and 14 within the same month.
                    if (!TextUtils.isEmpty(format_type_msg2)) {
                        timeStr = format(mDate, format_type_msg2);
                        federalTimeStr = mYesterday + " " + timeStr;
                    } else {
                        federalTimeStr = mYesterday;
                    }
                } else {
                    // Other days of this month show the weekday name when they share the current
                    // WEEK_OF_YEAR number, and the this-year pattern otherwise.
                    if (isSameWeekWithToday(mDate)) {
                        mDayOfWeek = getWeekDay(mDate);
                        timeStr = format(mDate, format_type_msg3);
                        // An empty pattern formats to an empty string, so only the weekday name is
                        // shown.
                        if (!TextUtils.isEmpty(timeStr)) {
                            federalTimeStr = mDayOfWeek + " " + timeStr;
                        } else {
                            federalTimeStr = mDayOfWeek;
                        }
                    } else {
                        timeStr = format(mDate, format_type_msg5);
                        federalTimeStr = timeStr;
                    }
                }
            } else {
                // In a different month of the same year the day-number subtraction does not apply,
                // so isYesterday compares day-of-year instead, which covers the first of a month
                // following the last day of the month before.
                if (isYesterday(mDate.getTime())) {
                    if (!TextUtils.isEmpty(format_type_msg2)) {
                        timeStr = format(mDate, format_type_msg2);
                        federalTimeStr = mYesterday + " " + timeStr;
                    } else {
                        federalTimeStr = mYesterday;
                    }
                } else {
                    timeStr = format(mDate, format_type_msg5);
                    federalTimeStr = timeStr;
                }
            }
        } else {
            // Any other year uses the other-year pattern alone, with no yesterday or weekday
            // handling.
            federalTimeStr = format(mDate, format_type_msg4);
        }
        return federalTimeStr;
    }

    /**
     * Parses with the given pattern in the default locale and returns epoch milliseconds; any
     * parse or pattern failure is printed and yields 0.
     */
    public static long date2TimeStamp(String date_str, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.parse(date_str).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * 格式化时间
     *
     * @param date
     * @param format
     * @return
     */
    public static String format(Date date, String format) {
        // A new formatter per call uses the default locale and time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(date);
    }
    /**
     * 根据时间字符串判断是否是今天
     *
     * @param dateStr 时间字符串
     * @return
     */
    public static boolean isToday(String dateStr, String format) {
        // Uses the Locale.CHINA formatter from getDateFormat; unparseable input returns false
        // rather than throwing.
        SimpleDateFormat sdf = getDateFormat(format);
        Date old = null;
        try {
            old = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (old == null) return false;
        return isToday(old.getTime());
    }


    /**
     * 根据时间戳时间判断是否是今天
     *
     * @param when 1970年过了多少毫秒
     * @return
     */
    public static boolean isToday(long when) {
        // True only when the target and now share both year and day-of-year in the default
        // calendar; any exception is swallowed and leaves the result false.
        boolean b = false;
        try {
            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.setTime(new Date(System.currentTimeMillis()));
            Calendar targetCalendar = Calendar.getInstance();
            targetCalendar.setTime(new Date(when));
            int subYear = targetCalendar.get(Calendar.YEAR) - nowCalendar.get(Calendar.YEAR);
            if (subYear == 0) {
                if (targetCalendar.get(Calendar.DAY_OF_YEAR) - nowCalendar.get(Calendar.DAY_OF_YEAR) == 0) {
                    b = true;
                }
            }
        } catch (Exception e) {
        }
        return b;
    }


    /**
     * 根据时间判断是否是昨天
     *
     * @param dateStr
     * @param format
     * @return
     */
    public static boolean isYesterday(String dateStr, String format) {
        SimpleDateFormat sdf = TimeUtils.getDateFormat(format);
        Date old = null;
        try {
            old = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (old == null) return false;
        return isYesterday(old.getTime());
    }

    /**
     * 根据时间判断是否是昨天
     *
     * @param when
     * @return
     */
    public static boolean isYesterday(long when) {
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(new Date(System.currentTimeMillis()));
        Calendar targetCalendar = Calendar.getInstance();
        targetCalendar.setTime(new Date(when));
        // Both calendars must be in the same year, and the target's day-of-year must be exactly
        // one below today's.
        int subYear = targetCalendar.get(Calendar.YEAR) - nowCalendar.get(Calendar.YEAR);
        if (subYear == 0) {
            if (targetCalendar.get(Calendar.DAY_OF_YEAR) - nowCalendar.get(Calendar.DAY_OF_YEAR) == -1)
                return true;

        }
        return false;
    }

    public static boolean isSameYear(long date1, long date2) {
        // Formats both timestamps as four-digit years in the default time zone and compares the
        // strings.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String time1 = sdf.format(date1);
        String time2 = sdf.format(date2);
        if (time1.equals(time2)) {
            return true;
        } else {
            return false;
        }
    }

    public static SimpleDateFormat getDateFormat(String format) {
        // Unlike the other formatters here, this one fixes Locale.CHINA.
        return new SimpleDateFormat(format, Locale.CHINA);
    }


    public static boolean isSameWeekWithToday(Date someDate) {
        if (someDate == null)
            return false;
        Calendar nowCalendar = Calendar.getInstance();
        Calendar targetCalendar = Calendar.getInstance();
        nowCalendar.setTime(new Date());
        targetCalendar.setTime(someDate);
        // Only the WEEK_OF_YEAR numbers are compared, with the first day of the week taken from
        // the default locale.
        int nowWeek = nowCalendar.get(Calendar.WEEK_OF_YEAR);
        int targetWeek = targetCalendar.get(Calendar.WEEK_OF_YEAR);
        return nowWeek == targetWeek;
    }

    /**
     * 得到星期几
     *
     * @param date
     * @return
     */
    public static String getWeekDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so 1 maps to 周日 and 2 to 周一.
        int week_index = cal.get(Calendar.DAY_OF_WEEK);
        String weekDay = "";
        if (week_index == 1) {
            weekDay = weekDay + "周日";
        }
        if (week_index == 2) {
            weekDay = weekDay + "周一";
        }
        if (week_index == 3) {
            weekDay = weekDay + "周二";
        }
        if (week_index == 4) {
            weekDay = weekDay + "周三";
        }
        if (week_index == 5) {
            weekDay = weekDay + "周四";
        }
        if (week_index == 6) {
            weekDay = weekDay + "周五";
        }
        if (week_index == 7) {
            weekDay = weekDay + "周六";
        }
        return weekDay;
    }

    /**
     * 判断两个时间是否是同一天
     *
     * @param date1
     * @param date2
     * @return
     */
    public static boolean isSameData(long date1, long date2) {

        try {
            Calendar defaultCal = Calendar.getInstance();
            Calendar cal = Calendar.getInstance();
            // Each timestamp is formatted to a seconds-precision text and parsed back, dropping
            // milliseconds. The two are then compared on era, year and day-of-year by isSameDay,
            // and any failure is printed and returns false.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            String time1 = formatter.format(date1);
            String time2 = formatter2.format(date2);
            Date date11;
            Date date22;

            date11 = formatter.parse(time1);
            date22 = formatter2.parse(time2);
            defaultCal.setTime(date11);
            cal.setTime(date22);

            return isSameDay(defaultCal, cal);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            return false;
        }

        // Including the era keeps equal year numbers from different eras apart; a null calendar on
        // either side gives false.
        return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }
}
