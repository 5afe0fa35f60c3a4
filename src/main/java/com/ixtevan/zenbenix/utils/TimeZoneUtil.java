package com.ixtevan.zenbenix.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Relative times of comments and posts, and search dates as timestamps.
 */
public class TimeZoneUtil {

    /** A time in seconds as 刚刚 / n分钟前 / n小时前 / n天前, or yyyy-MM-dd when older than a month. */
    public static String getCommentTime(long seconds) {
        long diff = System.currentTimeMillis() / 1000 - seconds;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            return diff / 60 + "分钟前";
        } else if (diff < 86400) {
            return diff / 3600 + "小时前";
        } else if (diff < 30 * 86400L) {
            return diff / 86400 + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    /** A date typed as yyyy/M/d to its start in seconds, e.g. "2020/1/1" gives "1577808000" (UTC+8). */
    public static String formatDataF(String date) {
        try {
            return String.valueOf(new SimpleDateFormat("yyyy/M/d").parse(date).getTime() / 1000);
        } catch (ParseException e) {
            return "0";
        }
    }
}
