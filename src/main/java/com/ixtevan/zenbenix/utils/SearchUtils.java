/*
 * Decides whether a typed filter matches a name. Chinese text can match by substring and also by
 * its pinyin: the full pinyin of each character, the initials, or a run that mixes the two.
 * getStringDetailBean computes, once per name, the source text, its characters, the full pinyin of
 * each character and the initials, and isMatch reads those fields. Which rules apply depends on
 * whether the source and the filter contain, or consist only of, characters in the range U+4E00 to
 * U+9FA5, as tested by isContainChinese and isAllChinese.
 */
package com.ixtevan.zenbenix.utils;

import android.text.TextUtils;

import com.ixtevan.tt.retrofit.utils.PinYingUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchUtils {
    public static boolean isMatch(String filter, StringDetailBean list) {
        // A null bean, an empty source or an empty filter never matches.
        if (list == null) return false;//数据源为空或长度等于零
        if (TextUtils.isEmpty(list.getSource())) return false;//数据源为空或长度等于零

        if (TextUtils.isEmpty(filter)) return false;//过滤条件为空或者长度等于零

        //如果数据源是中文----------------------------------------------------------------------------------------------------
        if (isContainChinese(list.getSource())) {
            if (isAllChinese(list.getSource())) {
                //数据源全是中文---------------------------------------------------------------------------------------------
                filter = filter.toLowerCase();

                if (list.getSource().contains(filter)) {//如果数据源含有"过滤条件"
                    return true;
                }

                if (list.getPy().contains(filter)) {//如果数据源计算出来的简拼含有"过滤条件"
                    return true;
                }

                // The name matches if any single character's full pinyin starts with the filter:
                // "fe" matches a character whose full pinyin is feng.
                for (int i = 0; i < list.getPinYingArr().length; i++) {
                    String py = list.getPinYingArr()[i];
                    if (py.startsWith(filter)) {//如果数据源计算出来的某个全拼开头
                        return true;
                    }
                }

                // Walks the source characters in order, consuming the filter with each character's
                // full pinyin or, failing that, its initial. A mismatch resets the filter to its
                // full text; after a partial match the same character is tried again. For example,
                // with full pinyins zhang/san/feng and initials z/s/f, "sanf" matches: "san" is
                // consumed, then "f" by the initial.
                String copyFilter = filter;
                int i = -1;
                for (int j = 0; j < list.getSource().length(); j++) {
                    if (copyFilter.startsWith(list.getPinYingArr()[j])) {
                        copyFilter = copyFilter.substring(list.getPinYingArr()[j].length());
                        i = j;
                        if (TextUtils.isEmpty(copyFilter)) return true;
                        continue;
                    }

                    if (copyFilter.startsWith(String.valueOf(list.getPyArr()[j]))) {
                        copyFilter = copyFilter.substring(1);
                        i = j;
                        if (TextUtils.isEmpty(copyFilter)) return true;
                        continue;
                    }

                    if (i != -1) j--;
                    copyFilter = filter;
                    i = -1;
                }

                // Both paths end in false here, because any match has already returned true inside
                // the loop.
                if (i == -1) {
                    return false;
                }
            } else if (isAllChinese(filter)) {
                //数据源包含中文和英文,过滤条件是中文-----------------------------------------------------------------------
                if (list.getSource().contains(filter)) {//如果数据源含有"过滤条件"
                    return true;
                }
                return false;
            } else if (isContainChinese(filter)) {
                //数据源包含中文和英文,过滤条件包含中文和英文----------------------------------------------------------------
                if (list.getSource().contains(filter)) {//如果数据源含有"过滤条件"
                    return true;
                }
                return false;
            } else {
                //数据源包含中文和英文,过滤条件是英文----------------------------------------------------------------------
                String copyFilter = filter;
                int i = -1;
                for (int j = 0; j < list.getSource().length(); j++) {

                    // For a mixed source and a filter with no Chinese, a literal match at the
                    // start always counts.
                    if (list.getSource().indexOf(filter) == 0) {//如果数据源含有"过滤条件",并且起始位置在0
                        return true;
                    } else if (list.getSource().indexOf(filter) > 0) {//如果数据源含有"过滤条件",并且起始位置在1-n
                        // A literal match later in the source counts only when the character just
                        // before it is Chinese, so "ab" matches in 张ab but not in 张xab.
                        if (isContainChinese(String.valueOf(list.getSourceArr()[list.getSource().indexOf(filter) - 1]))) {
                            return true;
                        }
                    } else {//如果数据源不含 "过滤条件"
                        // When the filter does not appear literally, the pinyin walk from the
                        // all-Chinese branch runs over the Chinese characters. Any other character
                        // resets the filter, and after a partial match the same position is tried
                        // again.
                        if (isAllChinese(String.valueOf(list.getSourceArr()[j]))) {//如果list.get(j)是中文
                            if (copyFilter.startsWith(list.getPinYingArr()[j])) {
                                copyFilter = copyFilter.substring(list.getPinYingArr()[j].length());
                                i = j;
                                if (TextUtils.isEmpty(copyFilter)) return true;
                                continue;
                            }

                            if (copyFilter.startsWith(String.valueOf(list.getPyArr()[j]))) {
                                copyFilter = copyFilter.substring(1);
                                i = j;
                                if (TextUtils.isEmpty(copyFilter)) return true;
                                continue;
                            }
                        }
                        if (i != -1) j--;
                        copyFilter = filter;
                        i = -1;
                    }
                }

            }
        }
        //如果数据源是英文----------------------------------------------------------------------------------------------------
        else {
            // A source with no Chinese matches only by case-sensitive prefix.
            if (list.getSource().startsWith(filter)) return true;
            return false;
        }
        return false;
    }


    /**
     * 获取holder,holder内记录了名字的所有信息
     */
    public static StringDetailBean getStringDetailBean(String string) {
        if (string == null) return null;
        StringDetailBean result = new StringDetailBean();
        result.setSource(string);
        // isMatch indexes sourceArr, pinYingArr and pyArr by source position, so each needs one
        // entry per source character. pinYingArr is built that way below, while pyArr relies on
        // getSimpleChar returning one initial per character.
        result.setSourceArr(string.toCharArray());
        result.setPinYing(PinYingUtils.getFullPinyin(string).toLowerCase());
        String[] pinYings = new String[string.length()];
        for (int i = 0; i < string.length(); i++) {
            // Each character is converted on its own so that its pinyin sits at the same index as
            // the character.
            pinYings[i] = PinYingUtils.getFullPinyin(String.valueOf(string.toCharArray()[i]));
        }
        result.setPinYingArr(pinYings);
        String py = PinYingUtils.getSimpleChar(string).toLowerCase();
        result.setPy(py);
        result.setPyArr(py.toCharArray());
        return result;
    }

    /**
     * 判断是否包含中文字符（包含中文则返回true）
     */
    public static boolean isContainChinese(String str) {
        // Matches one character in the range U+4E00 to U+9FA5; find() stops at the first match.
        Pattern pattern = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    /**
     * 判断字符串是否全为中文（全中文返回true）
     */
    public static boolean isAllChinese(String str) {

        Pattern pattern = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher matcher = pattern.matcher(str);

        int sum = 0;
        while (matcher.find()) {
            sum++;
        }

        // The string is all Chinese when the number of matches equals its length, so an empty
        // string counts as all Chinese.
        if (sum == str.length()) {
            return true;
        }

        return false;
    }
}
