/*
 * Static helpers that turn timestamps into display strings for chat sessions, messages and
 * favorites, and convert between strings, millisecond values and Date objects with
 * SimpleDateFormat patterns. Relative labels compare the given time with a calendar set to local
 * midnight today, then with yesterday or a week back, and otherwise fall back to a month-day or
 * full date. Parsing helpers return the current time when input is empty or cannot be parsed. The
 * month, week and year helpers return boundary dates as formatted strings. Every formatter is
 * created inside its call and no static state exists, so the methods do not depend on call order.
 */
package com.ixtevan.imui.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * 时间操作
 */
public class DateUtil {

    /**
     * 返回会话时间的描述：今天为时分，昨天为"昨天"，一周内为星期几，更早为日期
     *
     * @param timesmorning 时间，单位秒
     */
    public static String getSessionTime(int timesmorning) {
        // Zero or negative seconds return null rather than a label.
        if (timesmorning > 0 == false) {
            return null;
        }

        String[] weeks = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

        SimpleDateFormat standardFormat = new SimpleDateFormat("yy/MM/dd");
        SimpleDateFormat onlyTimeFormat = new SimpleDateFormat("HH:mm");

        String sessionTime = "";

        // Seconds are multiplied by 1000L, so the product is computed as a long and large int
        // values do not overflow; e.g. 1,700,000,000 s becomes 1,700,000,000,000 ms.
        long beforelong = timesmorning * 1000L;
        long nowlong = System.currentTimeMillis();
        long morning = getTimesmorning();
        // week is midnight six days before today, so the middle branch covers yesterday plus the
        // five days before it.
        long week = morning - 1000L * 60 * 60 * 24 * 6;
        // Comparing elapsed spans is the same as testing beforelong > morning; a timestamp exactly
        // at midnight fails here and is labelled as yesterday by the next branch.
        if ((nowlong - beforelong) < (nowlong - morning)) {
            sessionTime = onlyTimeFormat.format(beforelong);
        } else if ((nowlong - beforelong) < (nowlong - week)) {
            // Equivalent to beforelong > morning minus one day, i.e. after midnight yesterday.
            if ((nowlong - beforelong) < (nowlong - morning + 1000L * 60 * 60 * 24)) {
                sessionTime = "昨天";
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(beforelong);
                // Example: a Tuesday has DAY_OF_WEEK 3, giving index 2 into weeks.
                int week_index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                if (week_index < 0) {
                    week_index = 0;
                }

                sessionTime = weeks[week_index];
            }
        } else {
            // Anything at or before midnight six days ago is shown as yy/MM/dd.
            sessionTime = standardFormat.format(beforelong);
        }
        return sessionTime;
    }

    /**
     * Despite the parameter name, the value is multiplied by 1000 before building the Date, so it
     * is read as seconds; non-positive input returns null. Times after today's midnight show
     * HH:mm, earlier times in the current year show month and day, and older ones add the year.
     */
    public static String getNewSessionTime(long millis) {
        if (millis > 0 == false) {
            return null;
        }
        Date beforeDate = new Date(millis * 1000L);
        String current = getCurrentDate();
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(new Date());
        Calendar c1 = Calendar.getInstance();
        c1.setTime(beforeDate);
        // calendar is today's date with hour, minute and second cleared, used as the boundary for
        // the clock-only format.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, mCalendar.get(Calendar.YEAR));
        calendar.set(Calendar.MONTH, mCalendar.get(Calendar.MONTH));
        calendar.set(Calendar.DATE, mCalendar.get(Calendar.DATE));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        String dateString = null;
        if (c1.after(calendar)) {
            SimpleDateFormat df = new SimpleDateFormat("HH:mm");
            dateString = df.format(beforeDate);
        } else {

            SimpleDateFormat nowDf = new SimpleDateFormat("yyyy");
            String nowTime = nowDf.format(beforeDate);
            // getCurrentDate's pattern starts with yyyy, so its first four characters are the
            // current year, which is compared with the timestamp's year to decide whether to print
            // the year.
            String substring = current.substring(0, 4);
            if (nowTime.equals(substring)) {
                SimpleDateFormat df = new SimpleDateFormat("MM月dd日");
                dateString = df.format(beforeDate);
            } else {
                SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
                dateString = df.format(beforeDate);
            }
        }
        return dateString;
    }


    /**
     * Returns local midnight today in epoch milliseconds by clearing every time field,
     * milliseconds included, on a calendar for now; getSessionTime uses it to separate clock times
     * from day labels.
     */
    public static long getTimesmorning() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * 返回时间的描述
     *
     * @param beforeDate 以前的时间
     * @return 年月日时分
     */
    public static String getNewTime(Date beforeDate) {
        if (beforeDate == null) {
            return null;
        }
        String current = getCurrentDate();
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(new Date());

        Calendar c1 = Calendar.getInstance();
        c1.setTime(beforeDate);

        int beforeMonth = c1.get(Calendar.DAY_OF_WEEK) - 1;

        // Midnight today: a time after it shows only HH:mm; earlier times add month and day with
        // the clock, plus the year when it differs from the current one.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, mCalendar.get(Calendar.YEAR));
        calendar.set(Calendar.MONTH, mCalendar.get(Calendar.MONTH));
        calendar.set(Calendar.DATE, mCalendar.get(Calendar.DATE));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        String dateString = null;
        if (c1.after(calendar)) {
            SimpleDateFormat df = new SimpleDateFormat("HH:mm");
            dateString = df.format(beforeDate);
        } else {
            SimpleDateFormat nowDf = new SimpleDateFormat("yyyy");
            String nowTime = nowDf.format(beforeDate);
            String substring = current.substring(0, 4);
            if (nowTime.equals(substring)) {
                SimpleDateFormat df = new SimpleDateFormat("MM月dd日 HH:mm");
                dateString = df.format(beforeDate);
            } else {
                SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                dateString = df.format(beforeDate);
            }
        }
        return dateString;
    }

    /**
     * 返回时间的描述，如今天的时分、昨天、星期几或月日，后接12小时制时间
     *
     * @param beforeDate 以前的时间
     * @return 年月日时分
     */
    public static String getTimeDiffDesc(Date beforeDate) {
        // Null yields an empty string here, whereas getNewTime returns null.
        if (beforeDate == null) {
            return "";
        }

        String timeStr = "";

        Calendar nowCalendar = Calendar.getInstance();

        Date now = new Date();
        nowCalendar.setTime(now);

        Calendar c1 = Calendar.getInstance();
        c1.setTime(beforeDate);

        String[] weeks = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        // DAY_OF_WEEK 从星期日=1 开始，转换为数组下标
        int week_index = c1.get(Calendar.DAY_OF_WEEK) - 1;
        if (week_index < 0) {
            week_index = 0;
        }

        Calendar nowCalendar1 = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, nowCalendar1.get(Calendar.YEAR));
        calendar.set(Calendar.MONTH, nowCalendar1.get(Calendar.MONTH));
        calendar.set(Calendar.DATE, nowCalendar1.get(Calendar.DATE));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // lastDay is midnight yesterday and lastWeek midnight seven days ago; the branches below
        // test today, yesterday, the week before that, then anything older, each followed by a
        // 12-hour clock.
        Calendar lastDay = Calendar.getInstance();
        lastDay.setTime(now);
        lastDay.add(Calendar.DATE, -1);
        lastDay.set(Calendar.HOUR_OF_DAY, 0);
        lastDay.set(Calendar.MINUTE, 0);
        lastDay.set(Calendar.SECOND, 0);
        Calendar lastWeek = Calendar.getInstance();
        lastWeek.setTime(now);
        lastWeek.add(Calendar.DATE, -7);
        lastWeek.set(Calendar.HOUR_OF_DAY, 0);
        lastWeek.set(Calendar.MINUTE, 0);
        lastWeek.set(Calendar.SECOND, 0);
        int month = c1.get(Calendar.MONTH);
        int day = c1.get(Calendar.DAY_OF_MONTH);
        int hour = c1.get(Calendar.HOUR_OF_DAY);
        int minute = c1.get(Calendar.MINUTE);
        // Zero-padding prefixes; the hour prefix is used only in AM branches, since PM hours are
        // printed unpadded.
        String hourStr = hour < 10 ? "0" : "";
        String minuteStr = minute < 10 ? "0" : "";
        if (c1.after(calendar)) {

            // Example: 09:07 prints 09:07AM, 12:30 stays 12:30PM through the middle branch, and
            // 13:05 drops to hour 1, giving 1:05PM.
            if (hour < 12) {
                timeStr = hourStr + hour + ":" + minuteStr + minute + "AM";
            } else if (hour < 13) {
                timeStr = hour + ":" + minuteStr + minute + "PM";
            } else {
                timeStr = (hour - 12) + ":" + minuteStr + minute + "PM";
            }
        } else if (c1.before(calendar) && c1.after(lastDay)) {
            if (hour < 12) {
                timeStr = "昨天" + hourStr + hour + ":" + minuteStr + minute + "AM";
            } else if (hour < 13) {
                timeStr = "昨天" + hour + ":" + minuteStr + minute + "PM";
            } else {
                timeStr = "昨天" + (hour - 12) + ":" + minuteStr + minute + "PM";
            }
        } else if (c1.before(lastDay) && c1.after(lastWeek)) {
            if (hour < 12) {
                timeStr += weeks[week_index] + hourStr + hour + ":" + minuteStr + minute + "AM";
            } else if (hour < 13) {
                timeStr += weeks[week_index] + hour + ":" + minuteStr + minute + "PM";

            } else {
                timeStr += weeks[week_index] + (hour - 12) + ":" + minuteStr + minute + "PM";
            }
        } else {
            // Older times print month and day; Calendar counts months from 0, so MONTH 2 prints as
            // 3.
            if (hour < 12) {
                timeStr += (month + 1) + "月" + day + "日" + hourStr + hour + ":" + minuteStr + minute + "AM";
            } else if (hour < 13) {
                timeStr += (month + 1) + "月" + day + "日" + hour + ":" + minuteStr + minute + "PM";
            } else {
                timeStr += (month + 1) + "月" + day + "日" + (hour - 12) + ":" + minuteStr + minute + "PM";
            }

        }
        return timeStr;
    }


    /**
     * Formats the current time with the caller's pattern.
     */
    public static String getCurrentDate(String format) {

        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = new Date(System.currentTimeMillis());
        return sdf.format(date);

    }

    /**
     * 获取当前日期
     */
    public static String getCurrentDate() {
        // The first four characters are the year, which getNewSessionTime and getNewTime read to
        // compare years.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日    HH:mm:ss     ");
        Date date = new Date(System.currentTimeMillis());
        return sdf.format(date);
    }

    /**
     * 毫秒转换为 yyyy/MM/dd HH:mm:ss 格式的日期
     *
     * @param milliSeconds
     * @return
     */
    public static String getDateToString(Long milliSeconds) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // milliSeconds is unboxed, so the caller must pass a non-null value.
        Date date = new Date(milliSeconds.longValue());
        return formatter.format(date);
    }

    /**
     * 获取自定义格式的日期
     *
     * @param pattern
     * @param milliSeconds
     * @return
     */
    public static String getDateToString(String pattern, Long milliSeconds) {
        if (null != milliSeconds) {
            // Zero returns a fixed label instead of formatting the epoch date.
            if (milliSeconds.longValue() == 0) {
                return "至今";
            }
        }
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        Date date = new Date(milliSeconds.longValue());
        return formatter.format(date);
    }

    /**
     * 获取自定义格式的日期
     *
     * @param pattern
     * @param date
     * @return
     */
    public static String getDateToString(String pattern, Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(date);
    }

    /**
     * 参数 yyyy/MM/dd HH:mm:ss
     * 日期转换成long 类型
     *
     * @param dateString
     * @return
     */
    public static long getStringToDate(String dateString) {
        // Delegates with the slash-separated pattern; empty input returns the current time.
        return getStringToDate(dateString, "yyyy/MM/dd HH:mm:ss");
    }

    /**
     * 参数 yyyy-MM-dd HH:mm:ss
     * 日期转换成long 类型
     *
     * @param dateString
     * @return
     */
    public static long getStringDate(String dateString) {

        return getStringToDate(dateString, "yyyy-MM-dd HH:mm:ss");
    }


    /**
     * 自定义格式日期转换成long 类型
     *
     * @param dateString
     * @param pattern
     * @return
     */
    public static long getStringToDate(String dateString, String pattern) {
        // Null or empty input returns the current time in milliseconds.
        if (TextUtils.isEmpty(dateString)) {
            return System.currentTimeMillis();
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        // date starts as now, so when parsing fails the exception is printed and the current time
        // is returned instead.
        Date date = new Date();
        try {
            date = dateFormat.parse(dateString);

        } catch (ParseException e) {

            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * @param dateString    日期字符串
     * @param inputPattern  输入格式
     * @param outputPattern 输出格式
     * @return
     */
    public static String getStringToDate(String dateString, String inputPattern, String outputPattern) {
        // Only null returns the current milliseconds as a decimal string; an empty string reaches
        // the parser, fails, and the current time is formatted with outputPattern.
        if (dateString == null) {
            return System.currentTimeMillis() + "";
        }
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        Date date = new Date();
        try {
            date = inputFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // date.getTime() is boxed to Long and goes through the Long overload, so a parsed
        // epoch-zero date returns the fixed label.
        return getDateToString(outputPattern, date.getTime());
    }

    /**
     * @param time
     * @param pattern
     * @return
     */
    public static Date longToDate(long time, String pattern) {
        // Formats and then reparses with the same pattern, dropping any field the pattern omits;
        // e.g. yyyy-MM-dd truncates the time to local midnight. If reparsing fails, null is
        // returned.
        Date dat = new Date(time);
        String str = new SimpleDateFormat(pattern).format(dat);
        Date date = null;
        try {
            date = stringToDate(str, pattern);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * @param str     要解析的字符串
     * @param pattern 格式
     * @return 解析出的日期
     * @throws ParseException
     */
    public static Date stringToDate(String str, String pattern) throws ParseException {
        // Unlike the other parsers, a ParseException is passed to the caller instead of falling
        // back to the current time.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        Date date = formatter.parse(str);
        return date;
    }


    /**
     * 获取收藏的时间显示格式
     *
     * @param time 秒
     * @return
     */
    public static String getFavoriteTime(long time) {
        // Input is in seconds; converted to milliseconds before comparison.
        time = time * 1000;
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        long todayTime = c.getTimeInMillis();
        // Moving DAY_OF_YEAR back one gives midnight yesterday; on the first day of the year the
        // lenient calendar rolls back into the previous year.
        c.set(Calendar.DAY_OF_YEAR, c.get(Calendar.DAY_OF_YEAR) - 1);
        long yesterdayTime = c.getTimeInMillis();
        c.set(Calendar.MONTH, Calendar.JANUARY);
        c.set(Calendar.DAY_OF_MONTH, 0);
        // Thirty days before today's midnight; older times are shown as yyyy/MM/dd.
        long topLimitTime = todayTime - (1000L * 60 * 60 * 24 * 30);
        if (time >= todayTime)
            return "今天";
        else if (time >= yesterdayTime)
            return "昨天";
        else if (time >= topLimitTime) {
            // Whole days counted back from today's midnight, truncated; e.g. a time 3.5 days
            // before midnight gives 3, so values here range from 1 to 30.
            long days = (todayTime - time) / (1000 * 60 * 60 * 24);
            return days + "天之前";
        } else {
            return getDateToString("yyyy/MM/dd", new Date(time).getTime());
        }
    }

    /**
     * * 取得月的开始日期
     *
     * @return
     */
    public static String getMonthStart() {
        // Uses today with the yyyy-MM-dd pattern.
        return getMonthStart(new Date(), "yyyy-MM-dd");
    }

    /**
     * * 取得月的开始日期
     *
     * @param year  年份
     * @param month 月份
     * @return
     */
    public static String getMonthStart(int year, int month) {
        // If parsing fails, date stays null and the delegate substitutes today, so the current
        // month is used.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        // month is 1-based here; e.g. month 3 parses as March.
        String str = year + "-" + month;
        Date date = null;
        try {
            date = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return getMonthStart(date, "yyyy-MM-dd");
    }

    /**
     * * 取得月的开始日期
     *
     * @param date
     * @param format 格式
     * @return
     */
    public static String getMonthStart(Date date, String format) {
        if (null == date) {
            date = new Date();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MONTH, 0);
        // Only the day changes; the time of day from date is kept.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        date = cal.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * * 取得月的结束日期
     *
     * @return
     */
    public static String getMonthEnd() {
        return getMonthEnd(new Date(), "yyyy-MM-dd");
    }

    /**
     * * 取得月的结束日期
     *
     * @param year  年份
     * @param month 月份
     * @return
     */
    public static String getMonthEnd(int year, int month) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        String str = year + "-" + month;
        Date date = null;
        try {
            date = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return getMonthEnd(date, "yyyy-MM-dd");
    }

    /**
     * * 取得月的结束日期
     *
     * @param date
     * @param format 格式
     * @return
     */
    public static String getMonthEnd(Date date, String format) {
        if (null == date) {
            date = new Date();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // getActualMaximum accounts for month length and leap years, e.g. 29 for February in a
        // leap year.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        date = cal.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * * 取得周的开始日期
     *
     * @return
     */
    public static String getWeekStart() {
        return getWeekStart(new Date(), "yyyy-MM-dd");
    }

    /**
     * * 取得周的开始日期（周一）
     *
     * @param date
     * @param format 格式
     * @return
     */
    public static String getWeekStart(Date date, String format) {
        if (null == date) {
            date = new Date();
        }
        GregorianCalendar gcLast = new GregorianCalendar();
        // With Monday as first day, setting DAY_OF_WEEK to it moves to the Monday of the same
        // week, so a Sunday maps back six days rather than forward.
        gcLast.setFirstDayOfWeek(Calendar.MONDAY);
        gcLast.setTime(date);
        gcLast.set(Calendar.DAY_OF_WEEK, gcLast.getFirstDayOfWeek());

        date = gcLast.getTime();
        // Locale.CHINA fixes the formatting locale for this call only.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * * 取得周的结束日期
     *
     * @return
     */
    public static String getWeekEnd() {
        return getWeekEnd(new Date(), "yyyy-MM-dd");
    }

    /**
     * * 取得周的结束日期（周日）
     *
     * @param date
     * @param format 格式
     * @return
     */
    public static String getWeekEnd(Date date, String format) {
        if (null == date) {
            date = new Date();
        }
        GregorianCalendar gcLast = new GregorianCalendar();
        gcLast.setFirstDayOfWeek(Calendar.MONDAY);
        gcLast.setTime(date);
        // MONDAY plus six is past SATURDAY, so this relies on lenient field handling to land six
        // days after that week's Monday.
        gcLast.set(Calendar.DAY_OF_WEEK, gcLast.getFirstDayOfWeek() + 6);

        date = gcLast.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * * 取得年的开始日期
     *
     * @return
     */
    public static String getYearStart() {
        return getYearStart(new Date());
    }

    /**
     * * 取得年的开始日期
     *
     * @param year 要获取年
     * @return
     */
    public static String getYearStart(int year) {
        return year + "-01-01";
    }

    /**
     * * 取得年的开始日期
     *
     * @param date
     * @return
     */
    public static String getYearStart(Date date) {
        // Only the year of date is used; month and day are fixed text.
        return new SimpleDateFormat("yyyy").format(date) + "-01-01";
    }

    /**
     * * 取得年的结束日期
     *
     * @return
     */
    public static String getYearEnd() {
        return getYearEnd(Calendar.getInstance().getTime(), "yyyy-MM-dd");
    }

    /**
     * * 取得年的结束日期
     *
     * @param year 要获取年
     * @return
     */
    public static String getYearEnd(int year) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        // Any month would do because the delegate moves to the last month; if parsing fails, date
        // stays null and the current year is used.
        String str = year + "-01";
        Date date = null;
        try {
            date = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return getYearEnd(date, "yyyy-MM-dd");
    }

    /**
     * * 取得年的结束日期
     *
     * @param date
     * @param format 格式
     * @return
     */
    public static String getYearEnd(Date date, String format) {
        if (null == date) {
            date = new Date();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Month is set before day so the DAY_OF_MONTH maximum is measured for December; reversing
        // the order would use the starting month's length, e.g. 28 from February.
        cal.set(Calendar.MONTH, cal.getActualMaximum(Calendar.MONTH));
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        date = cal.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    //获取系统当前年份
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    //将yyyy-MM-dd HH:mm:ss  格式  转换为  yyyy-MM-dd
    public static String formateStringDate(String date) {
        // Empty or unparseable input yields today's date because getStringToDate falls back to the
        // current time.
        return getDateToString("yyyy-MM-dd", getStringToDate(date, "yyyy-MM-dd HH:mm:ss"));
    }

    public static String formateStringDate2(String date) {
        // Same as formateStringDate but keeps hours and minutes, dropping seconds.
        return getDateToString("yyyy-MM-dd HH:mm", getStringToDate(date, "yyyy-MM-dd HH:mm:ss"));
    }

    //将 inputFormat 格式的日期转换为 outputFormat 格式
    public static String formateStringDate(String date, String inputFormat, String outputFormat) {
        // Empty input or input that does not match inputFormat gives the current time in
        // outputFormat.
        return getDateToString(outputFormat, getStringToDate(date, inputFormat));
    }

    /**
     * @param previousTime 上一条时间，单位秒
     * @param currentTime  当前时间，单位秒
     * @return 间隔是否达到三分钟
     */
    public static boolean needDisplayTime(int previousTime, int currentTime) {
        // Both values are seconds; e.g. 100 and 280 differ by 180, which meets the three-minute
        // threshold and returns true.
        return currentTime - previousTime >= 3 * 60;
    }
}
