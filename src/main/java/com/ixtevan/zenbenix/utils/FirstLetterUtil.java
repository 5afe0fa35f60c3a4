package com.ixtevan.zenbenix.utils;

import com.github.promeg.pinyinhelper.Pinyin;

/**
 * The first pinyin letter of each Chinese character, other characters kept ("张三a" gives "zsa").
 */
public class FirstLetterUtil {

    public static String getFirstLetter(String text) {
        StringBuilder sb = new StringBuilder();
        if (text != null) {
            for (char c : text.toCharArray()) {
                sb.append(Pinyin.isChinese(c) ? Character.toLowerCase(Pinyin.toPinyin(c).charAt(0)) : c);
            }
        }
        return sb.toString();
    }
}
