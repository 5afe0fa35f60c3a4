/*
 * Counts a string's display width, weighting characters in one Unicode range double.
 */
package com.ixtevan.zenbenix.utils;

public class StringLengthUtils {

    public static int length(String value) {
        int valueLength = 0;
        // Each UTF-16 unit from U+0391 to U+FFE5 counts 2 and any other counts 1, so "ab中" gives
        // 4; a null value throws.
        String chinese = "[\u0391-\uFFE5]";
        for (int i = 0; i < value.length(); i++) {
            String temp = value.substring(i, i + 1);
            if (temp.matches(chinese)) {
                valueLength += 2;//如果是中文，则将总长度加2
            } else {
                valueLength += 1;
            }
        }
        return valueLength;
    }

}
