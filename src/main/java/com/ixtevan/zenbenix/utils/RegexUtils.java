/*
 * Checks strings against regular expressions, currently whether text looks like a URL.
 */
package com.ixtevan.zenbenix.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则表达式判断工具类
 *
 */
public class RegexUtils {
    /**
     * 正则规则：判断字符串是否为url
     * 匹配： xxx://xxx
     */
    public static boolean isURL(String data){
        return match("[a-zA-Z]+://[^\\s]*", data);
    }

    /*
     *字符串是否匹配正则规则
     */
    private static boolean match(String regex, String data) {
        Pattern pattern = Pattern.compile(regex);
        Matcher match = pattern.matcher(data);
        // matches() must cover the whole string, not just find a substring.
        return match.matches();
    }

}
