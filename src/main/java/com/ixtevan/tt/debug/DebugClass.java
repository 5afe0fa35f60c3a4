/*
 * Standalone main that parses a fixed date string and prints the week start and end that DateUtil
 * reports for it, both as yyyy-MM-dd.
 */
package com.ixtevan.tt.debug;

import com.ixtevan.imui.utils.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DebugClass {

    public static void main(String[] args) {


        String weekStart;
        String weekEnd;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse("2020-08-31");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        weekStart = DateUtil.getWeekStart(date, "yyyy-MM-dd");
        weekEnd = DateUtil.getWeekEnd(date, "yyyy-MM-dd");
        System.out.println("startTime2：" + weekStart);
        System.out.println("endTime2：" + weekEnd);


    }

}
