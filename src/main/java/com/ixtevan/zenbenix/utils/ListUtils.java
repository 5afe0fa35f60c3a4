/*
 * Helpers for lists of date-like strings: convert them to integers, find the largest or smallest
 * value, and sort strings by an "after" or "before" marker.
 */
package com.ixtevan.zenbenix.utils;

import java.util.List;

/**
 * 集体数据封装
 *
 */

public class ListUtils {

    public static void handleList(List<String> list,
                                  List<Integer> listData) {
        if (list.size() > 0){
            for (String str:list) {
                // Throws NumberFormatException if formatDataF returns anything that is not a plain
                // integer. Results are appended, so listData keeps its earlier contents.
                listData.add(Integer.valueOf(TimeZoneUtil.formatDataF(str)));
            }
        }
    }

    public static Integer compareMaxList(List<Integer> list) {
        Integer i;
        if (list.size() > 0) {
            i = list.get(0);
            for (Integer num : list) {
                if (num > i)
                    //如果满足条件，将 num 值赋给 i
                    i = num;
            }
        } else {
            // An empty list yields 0, which callers cannot tell apart from a real 0 in the list.
            i = new Integer(0);
        }
        return i;
    }

    public static Integer compareMinList(List<Integer> list) {
        Integer i;
        if (list.size() > 0) {
            i = list.get(0);
            for (Integer num : list) {
                if (num < i)
                    //如果满足条件，将 num 值赋给 i
                    i = num;
            }
        } else {
            i = new Integer(0);
        }
        return i;
    }
    public static void classifyList(List<String> str, List<String> afterList, List<String> beforeList) {
        if (str.size() > 0){
            for (String s:str) {
                // A string containing both markers goes only to afterList. The pattern matches a
                // year from 1000 to 9999, a month from 1 to 12 and a day from 1 to 31, separated
                // by slashes, each with an optional leading zero.
                if (s.contains("after")){
                    StringUtils.getOrderTime(s,"[1-9]\\d{3}/(0[1-9]|1[0-2]|[1-9])/(0[1-9]|[1-2][0-9]|3[0-1]|[1-9])",afterList);
                } else if (s.contains("before")){
                    StringUtils.getOrderTime(s,"[1-9]\\d{3}/(0[1-9]|1[0-2]|[1-9])/(0[1-9]|[1-2][0-9]|3[0-1]|[1-9])",beforeList);
                }
            }
        }
    }


}
