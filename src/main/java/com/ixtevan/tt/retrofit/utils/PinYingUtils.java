/*
 * Converts Chinese characters in strings to pinyin (full or first letter) and classifies single
 * characters by regular expression. Any char whose code is above 128 is handed to the pinyin
 * library, and the rest are copied unchanged. The string methods build their result one character
 * at a time. When the library call fails for a character, the loop catches the error and skips
 * that character, so the result can be shorter than the input. Most string methods throw on a null
 * input, since they call toCharArray first.
 */
package com.ixtevan.tt.retrofit.utils;

import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;

/**
 * 处理中文拼音工具
 */
public class PinYingUtils {

    /**
     * 将字符串中的中文转化为小写拼音首字母,其他字符不变
     */
    public static String getSimpleChar(String inputString) {
        char[] input = inputString.toCharArray();
        String chName = "";
        // The check is above 128, not 127, so char 128 itself is copied as is. For example, "Ab张3"
        // gives "Abz3": only 张 is reduced, to the "z" of zhang, and the letters keep their case.
        for (int i = 0; i < input.length; i++) {
            if (input[i] > 128) {
                try {
                    // If the library returns an empty string, substring(0, 1) throws, and the
                    // catch drops this character from the result.
                    chName += Pinyin.toPinyin(String.valueOf(input[i]), "").substring(0, 1).toLowerCase();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                chName += input[i];
            }
        }
        return chName;
    }

    /**
     * 获得输入字符的小写形式，若是中文，则返回其拼音的小写首字母
     */
    public static char getFirstChar(char a_char) {
        int charCode = (int) a_char;
        if (charCode > 128) {
            // Unlike getSimpleChar, this has no try block, so an empty pinyin result makes
            // substring throw out to the caller.
            return Pinyin.toPinyin(String.valueOf(a_char), "").substring(0, 1).toLowerCase().toCharArray()[0];
        } else {
            return String.valueOf(a_char).toLowerCase().toCharArray()[0];
        }
    }


    /**
     * 获取字符串的第一个字符，中文转为拼音小写首字母
     */
    public static String getFirstChar(String inputString) {

        String firstChar = "";
        // The whole string is reduced first and then cut to one char, so an input that reduces to
        // empty returns "".
        firstChar = getSimpleChar(inputString);
        if (!TextUtils.isEmpty(firstChar)) {
            firstChar = firstChar.substring(0, 1);
        }
        return firstChar;
    }


    /**
     * 获取字符串的第一个字符，中文转为拼音首字母（保留原大小写）
     */
    public static String getFirstCharWithHight(String inputString) {
        char[] input = inputString.toCharArray();
        String chName = "";
        for (int i = 0; i < input.length; i++) {
            if (input[i] > 128) {
                try {
                    // Same as getSimpleChar, but without toLowerCase, so the letter keeps the case
                    // the library returns.
                    chName += Pinyin.toPinyin(String.valueOf(input[i]), "").substring(0, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                chName += input[i];
            }
        }
        if (TextUtils.isEmpty(chName)) {
            return "";
        }
        return chName.substring(0, 1);
    }


    /**
     * 将字符串全部转化为拼音
     */
    public static String getFullPinyin(String inputString) {
        String result = "";
        if (TextUtils.isEmpty(inputString))
            return result;
        try {
            char[] input = inputString.toCharArray();
            String chName = "";
            for (int i = 0; i < input.length; i++) {
                if (input[i] > 128) {
                    try {
                        // The full pinyin of each character is appended with no separator between
                        // characters.
                        chName += Pinyin.toPinyin(String.valueOf(input[i]), "").toLowerCase();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    chName += input[i];
                }
            }
            result = chName;
        } catch (Exception e) {
            // If anything escapes the inner catches, the original input is returned unchanged
            // rather than a partial result.
            result = inputString;
        }

        return result;
    }


    /**
     * 判断是否为英文
     */
    public static boolean isEnglish(char a_char) {
        // matches() must cover the whole string, and the string is always exactly one char, so
        // this is true only for an ASCII letter.
        boolean isEnglish = String.valueOf(a_char).matches("^[a-zA-Z]*");

        return isEnglish;
    }


    /**
     * 判断是否为中文、英文或数字
     */
    public static boolean isNormalChar(char a_char) {
        boolean isNormalChar = String.valueOf(a_char).matches("^[\\u4e00-\\u9fa5a-zA-Z0-9]+$");

        return isNormalChar;
    }

    /**
     * 判断是否为中文或英文
     */
    public static boolean isChineseOrEnglish(char c) {
        boolean isNormalChar = String.valueOf(c).matches("^[\\u4e00-\\u9fa5a-zA-Z]+$");

        return isNormalChar;
    }

    /**
     * 判断是否为数字
     */
    public static boolean isNumber(char a_char) {
        boolean isNumber = String.valueOf(a_char).matches("^[0-9]*");

        return isNumber;
    }


    /**
     * 判断是否为小写
     */
    public static boolean isLowercase(char a_char) {
        boolean isLowercase = String.valueOf(a_char).matches("^[a-z]*");

        return isLowercase;
    }

    /**
     * 判断是否为大写
     */
    public static boolean isHigthcase(char a_char) {
        boolean isHigthcase = String.valueOf(a_char).matches("^[A-Z]*");
        return isHigthcase;
    }

    /**
     * 判断是否为大写
     */
    public static boolean to(char a_char) {
        // Same test as isHigthcase: true only for A to Z.
        boolean isHigthcase = String.valueOf(a_char).matches("^[A-Z]*");
        return isHigthcase;
    }

}
