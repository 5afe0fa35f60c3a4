/*
 * Builds a cascading picker window that appears at the bottom of the screen and reports the chosen
 * date to a TimeSelectInterface callback as strings. The first two showTimeSelect variants offer
 * ten years forward on year, month and day wheels, starting from a given time or from now. The
 * third offers years back to 1970 on year and month wheels, newest first. Each variant fills
 * parallel lists whose outer index is the year wheel position, so the listener reads the chosen
 * entry back from the same lists by index.
 */
package com.ixtevan.shao.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelUtil {


    /**
     * Uses the day-wheel variant with isHour false, so a non-zero startTime is pushed one day
     * forward.
     */
    public static void showTimeSelect(final Context context, View view, final long startTime, final TimeSelectInterface timeSelectInterface) {
        showTimeSelect(context, view, startTime, timeSelectInterface, false);
    }

    /**
     * @param context 类似Activity.this
     * @param startTime 特定的开始时间
     * @param timeSelectInterface 回调接口
     */
    public static void showTimeSelect(final Context context, View view, final long startTime, final TimeSelectInterface timeSelectInterface, boolean isHour) {
        final CharacterPickerWindow mOptions = new CharacterPickerWindow(context);
        final List<String> yearList = new ArrayList<>();
        final List<List<String>> monthList = new ArrayList<>();
        final List<List<List<String>>> dayList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // A startTime of 0 means start from the current moment. Otherwise the start day is
        // startTime's day, plus one day unless isHour is true; Calendar is lenient by default, so
        // adding one to the 31st rolls into the next month.
        if (startTime != 0) {
            calendar.setTimeInMillis(startTime);
            if (isHour) {
                calendar.set(Calendar.DATE, calendar.get(Calendar.DATE));
            } else {
                calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
            }
        }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Ten years are offered, from the start year to the start year plus nine, and each year
        // appends exactly one entry to yearList, monthList and dayList so the three stay
        // index-aligned.
        for (int i = year; i < year + 10; i++) {
            yearList.add(i + "");
            List<String> monthl = new ArrayList<>();
            List<List<String>> days = new ArrayList<>();
            for (int j = 1; j < 13; j++) {
                // In the start year, months before the start month are dropped, so for a May
                // start, index 0 of that year's month list is May, not January.
                if (i == year && j < month) {
                    continue;
                }
                monthl.add(j + "");
                int number;
                if (j == 1 || j == 3 || j == 5 || j == 7 || j == 8 || j == 10 || j == 12) {
                    number = 31;
                } else if (j == 2) {
                    // February gets 29 days whenever the year is divisible by 4; no century rule
                    // is applied.
                    if (!(i % 4 == 0)) {
                        number = 28;
                    } else {
                        number = 29;
                    }
                } else {
                    number = 30;
                }
                List<String> dayss = new ArrayList<>();
                for (int k = 1; k <= number; k++) {
                    // Only the start month of the start year is trimmed, so with a start on the
                    // 20th its day list begins at 20.
                    if (i == year && j == month && k < day) {
                        continue;
                    }
                    dayss.add(k + "");
                }
                days.add(dayss);
            }
            monthList.add(monthl);
            dayList.add(days);
        }
        mOptions.getPickerView().setPicker(yearList, monthList, dayList);
        // Preselects the first entries, which together are the start date.
        mOptions.setSelectOptions(0, 0);
        mOptions.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Months and days are stored unpadded, so single digits get a leading zero here,
                // e.g. 3 becomes 03; the year is passed on as stored.
                String year = yearList.get(options1);
                String month = monthList.get(options1).get(option2);
                if(month.length()==1){
                    month = "0"+month;
                }
                String day = dayList.get(options1).get(option2).get(options3);
                if(day.length()==1){
                    day = "0"+day;
                }
                if(timeSelectInterface != null){
                    timeSelectInterface.onTimeSelect(year,month,day);
                }

            }
        });
        mOptions.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * @param context 类似Activity.this
     * @param startTime 特定的开始时间
     * @param timeSelectInterface 回调接口
     */
    public static void showTimeSelect(final Context context, View view, final long startTime, boolean isNowShow, final TimeSelectInterface timeSelectInterface) {
        // No day lists are built here; the picker gets only years and months.
        final CharacterPickerWindow mOptions = new CharacterPickerWindow(context,isNowShow);
        final List<String> yearList = new ArrayList<>();
        final List<List<String>> monthList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        if (startTime != 0) {
            calendar.setTimeInMillis(startTime);
            // Unlike the day variant there is no isHour switch: a non-zero startTime is always
            // moved one day forward before its year and month are read.
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
        }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        // Years run downward from the start year to 1970 inclusive, so a 2020 start gives 51
        // entries with 2020 at index 0.
        int lastyear = year - 1970;
        for (int i = year; i >= year - lastyear; i--) {
            yearList.add(i + "年");
            List<String> monthl = new ArrayList<>();
            for (int j = 12; j > 0; j--) {
                // The start year lists only months up to the start month, in descending order
                // (e.g. 5 down to 1 for May); every other year lists 12 down to 1.
                if (i == year && j > month) {
                    continue;
                }
                monthl.add(j + "月");
            }
            monthList.add(monthl);
        }
        mOptions.getPickerView().setPicker(yearList, monthList);
        mOptions.setSelectOptions(0, 0);
        mOptions.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // A negative year index is reported as three empty strings, and nothing is read
                // from the lists.
                if(options1 < 0)
                {
                    if(timeSelectInterface != null){
                        timeSelectInterface.onTimeSelect("","","");
                    }
                    return;
                }
                // The 年 and 月 suffixes added for display are stripped before reporting, and the
                // day is always passed as "0".
                String year = yearList.get(options1);
                year = year.replace("年","");
                String month = monthList.get(options1).get(option2);
                month = month.replace("月","");
                if(month.length()==1){
                    month = "0"+month;
                }
                if(timeSelectInterface != null){
                    timeSelectInterface.onTimeSelect(year,month,"0");
                }

            }
        });
        mOptions.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Receives the selection as strings: day is zero-padded in the three-wheel variant and is the
     * literal "0" in the year-month variant.
     */
    public interface TimeSelectInterface {
        void onTimeSelect(String year, String month, String day);
    }
}
