package com.ixtevan.tt.retrofit.utils;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * Message text travels HTML-escaped (so that tags like <@id|name> stay apart from typed text);
 * these helpers escape, unescape and tidy links.
 */
public class HtmlUtils {
    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

    /**
     * Escapes the characters that would read as markup.
     */
    public static String parseToHtml(String text) {
        if (text == null) {
            return null;
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Turns escaped HTML back into display text.
     */
    public static String formatterHtml(String html) {
        if (html == null) {
            return null;
        }
        return html.replaceAll("(?i)<br\\s*/?>", "\n")
                .replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&#39;", "'").replace("&nbsp;", " ").replace("&amp;", "&");
    }

    /**
     * Unescapes a link and gives it a scheme when it has none.
     */
    public static String regexUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        url = formatterHtml(url).trim();
        if (url.startsWith("//")) {
            return "http:" + url;
        }
        if (!url.contains("://")) {
            return "http://" + url;
        }
        return url;
    }

    /**
     * Whether the whole text is one web address.
     */
    public static boolean isRegUrl(String text) {
        return !TextUtils.isEmpty(text) && Patterns.WEB_URL.matcher(text.trim()).matches();
    }

    public static boolean isContainChinese(String text) {
        return text != null && CHINESE.matcher(text).find();
    }

    /**
     * Replaces every Chinese character with the given string.
     */
    public static String regexChinese(String text, String replacement) {
        return text == null ? null : CHINESE.matcher(text).replaceAll(replacement);
    }
}
