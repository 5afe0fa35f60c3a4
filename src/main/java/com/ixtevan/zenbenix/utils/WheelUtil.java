/*
 * Builds bottom-anchored picker popups from nested string lists and reports the chosen values as
 * strings through TimeSelectInterface. One variant offers year, month and day for ten years
 * forward from a start date, skipping days before it. The other offers year and month from the
 * start year back to 1970, newest first. In both, the lists are parallel: entry i of the year list
 * owns entry i of the month list, and month j of that owns day list j. Selected indices are turned
 * back into values through these parallel lists.
 */
package com.ixtevan.zenbenix.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelUtil {

    /**
     * 时间选择弹出窗
     *
     * @param context
     * @param parent
     * @param ct
     */
    public static void showTimeSelect(Context context, View parent, long ct, TimeSelectInterface ift) {
        // Passes isDay as false, so the range begins the day after ct.
        showTimeSelect(context, parent, ct, ift, false);
    }

    public static void showTimeSelect(Context context, View parent, long ct, TimeSelectInterface ift, boolean isDay) {
        final CharacterPickerWindow pickerWindow = new CharacterPickerWindow(context);
        final List<String> yearList = new ArrayList<>();
        final List<List<String>> monthList = new ArrayList<>();
        final List<List<List<String>>> dayList = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        // With ct of 0 the range starts today. Otherwise it starts at ct when isDay is true, or on
        // the following day when it is false. Calendar is lenient by default, so adding one past a
        // month's last day rolls over: day 31 of month 1 becomes day 1 of month 2.
        if (ct != 0L) {
            calendar.setTimeInMillis(ct);
            if (isDay) {
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
            } else {
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
            }
        }

        // 从起始年份起共10年
        int ys = calendar.get(Calendar.YEAR);
        int ms = calendar.get(Calendar.MONTH) + 1;
        int ds = calendar.get(Calendar.DAY_OF_MONTH);
        int year = calendar.get(Calendar.YEAR);
        // Ten years in all: a start year Y lists Y through Y+9.
        for (; year < (ys + 10); year++) {
            yearList.add(year + "");

            List<String> moths = new ArrayList<>();
            List<List<String>> days = new ArrayList<>();

            for (int month = 1; month < 13; month++) {
                // 起始年份跳过已过去的月份
                if (year == ys && month < ms) {
                    continue;
                }
                moths.add(month + "");

                // February gets 29 days whenever year % 4 == 0 and 28 otherwise; the listed months
                // get 31 and the rest 30.
                int d = 28;
                if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 ||
                        month == 10 || month == 12) {
                    d = 31;
                } else if (month == 2) {
                    d = d + (year % 4 == 0 ? 1 : 0);
                } else {
                    d = 30;
                }
                List<String> daysOfMonth = new ArrayList<>();
                for (int i = 1; i <= d; i++) {
                    // For a start on month 3, day 15, the first year lists months 3 to 12. Month 3
                    // then lists days 15 to 31, while all later months list every day.
                    if (year == ys && month == ms && i < ds) {
                        // 起始月份跳过已过去的日期
                        continue;
                    }
                    daysOfMonth.add(i + "");
                }
                days.add(daysOfMonth);
            }
            monthList.add(moths);
            dayList.add(days);
        }

        // The first year and first month entries are selected, which is the start of the range.
        pickerWindow.getPickerView().setPicker(yearList, monthList, dayList);
        pickerWindow.setSelectOptions(0, 0);
        pickerWindow.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                String year = yearList.get(options1);
                String month = monthList.get(options1).get(options2);
                // Single-digit months and days are zero-padded, so 3 and 7 come back as "03" and
                // "07"; the year is passed through as listed.
                if (month.length() == 1) {
                    month = "0" + month;
                }
                String day = dayList.get(options1).get(options2).get(options3);
                if (day.length() == 1) {
                    day = "0" + day;
                }
                if (ift != null) {
                    ift.onTimeSelect(year, month, day);
                }
            }
        });
        pickerWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 时间选择弹出窗
     *
     * @param context
     * @param parent
     * @param ct
     */
    public static void showTimeSelect(Context context, View parent, long ct, boolean hasAll, TimeSelectInterface ift) {
        // Year-and-month variant; hasAll is handed to the window constructor.
        final CharacterPickerWindow pickerWindow = new CharacterPickerWindow(context, hasAll);
        final List<String> yearList = new ArrayList<>();
        final List<List<String>> monthList = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        if (ct != 0L) {
            calendar.setTimeInMillis(ct);
            // ct is always moved one day forward here, which changes the result only when that
            // crosses into a new month or year.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
        }

        // 从当前年份倒序到1970年
        int ys = calendar.get(Calendar.YEAR);
        int ms = calendar.get(Calendar.MONTH) + 1;

        // Runs from ys down to 1970 inclusive: for ys = 1975, intervalYear is 5 and the list holds
        // six years.
        int intervalYear = ys - 1970;
        for (int i = ys; i >= ys - intervalYear; i--) {
            yearList.add(i + "年");

            List<String> moths = new ArrayList<>();

            // Months run from 12 down to 1, so in the start year with ms = 4 the wheel shows 4月,
            // 3月, 2月, 1月.
            for (int month = 12; month > 0; month--) {
                if (i == ys && month > ms) {
                    // 当前年份跳过未到的月份
                    continue;
                }
                moths.add(month + "月");
            }
            monthList.add(moths);
        }

        pickerWindow.getPickerView().setPicker(yearList, monthList);
        pickerWindow.setSelectOptions(0, 0);
        pickerWindow.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // A negative first index is forwarded as three empty strings instead of indexing
                // the lists.
                if (options1 < 0) {
                    if (ift != null) {
                        ift.onTimeSelect("", "", "");
                    }
                    return;
                }
                // The 年 and 月 suffixes are stripped before the month is padded to two digits. In
                // this variant the day is always "0".
                String year = yearList.get(options1).replace("年", "");
                String month = monthList.get(options1).get(options2).replace("月", "");

                if (month.length() == 1) {
                    month = "0" + month;
                }
                if (ift != null) {
                    ift.onTimeSelect(year, month, "0");
                }
            }
        });
        pickerWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Receives the selection as strings: year as listed, month padded to two digits, and day
     * padded in the first variant or "0" in the second. The second variant can instead report
     * three empty strings.
     */
    public interface TimeSelectInterface {
        void onTimeSelect(String year, String month, String day);
    }
}
