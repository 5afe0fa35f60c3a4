package com.ixtevan.zenbenix.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String helpers of the app; the line-break filters come from the chat UI's StringUtils.
 */
public class StringUtils extends com.ixtevan.imui.utils.StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }

    public static boolean isPhone(CharSequence phone) {
        return phone != null && phone.toString().matches("^1\\d{10}$");
    }

    public static boolean isNumeric(String str) {
        return str != null && str.matches("\\d+");
    }

    /** An 11-digit mobile number spaced for reading: "138 0013 8000"; other numbers stay as they are. */
    public static String buildPhone(String phone) {
        return isPhone(phone) ? phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7) : phone;
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    public static boolean isUrl(String url) {
        return url != null && url.matches("^((https?|ftp)://)?([\\w-]+\\.)+[\\w-]+(:\\d+)?(/\\S*)?$");
    }

    public static boolean isImgUrl(String name) {
        return name != null && name.toLowerCase().matches(".*\\.(jpg|jpeg|png|gif|bmp|webp)$");
    }

    public static boolean isToday(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return now.get(Calendar.YEAR) == c.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == c.get(Calendar.DAY_OF_YEAR);
    }

    /** 0 = Sunday ... 6 = Saturday. */
    public static int getWeekOfDate(Date date) throws ParseException {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    public static String listToString(List<String> list, String separator) {
        return list == null ? "" : TextUtils.join(separator, list);
    }

    /** Adds every match of regex in str to tokens and returns str without them. */
    public static String getOrderTime(String str, String regex, List<String> tokens) {
        Matcher m = Pattern.compile(regex).matcher(str);
        while (m.find()) {
            tokens.add(m.group());
        }
        return m.replaceAll("");
    }

    /** str without the matches of regex, trimmed. */
    public static String removeOrderTime(String str, String regex) {
        return str.replaceAll(regex, "").trim();
    }

    /** The notice summary: its first line, at most 50 characters. */
    public static String subNotice(String notice) {
        if (notice == null) {
            return "";
        }
        String s = notice.trim();
        int nl = s.indexOf('\n');
        if (nl >= 0) {
            s = s.substring(0, nl);
        }
        return s.length() > 50 ? s.substring(0, 50) : s;
    }
}
