/*
 * Cleans chat message text before display. Both paths first pass the text through
 * HtmlUtils.formatterHtml. Sent messages then lose leading and trailing newlines and spaces, while
 * received messages have every CR or LF replaced by a space.
 */
package com.ixtevan.imui.utils;

import com.ixtevan.tt.retrofit.utils.HtmlUtils;

/**
 * 字符串相关工具类
 */
public class StringUtils {

    /**
     * 过滤HTML中影响消息正常显示的部分
     * @param msg 原始消息
     * @param isSend 是否是发送消息
     * @return 过滤后的消息
     */
    public static String replaceLineBreak(String msg,boolean isSend){
        if(isSend){
            return  replaceEndLineBreak(replaceFirstLineBreak(msg));
        }else{
            return replaceAllLineBreak(msg);
        }
    }

    /**
     * 过滤消息头部的换行和空格
     */
    private static String replaceFirstLineBreak(String str){
        str = HtmlUtils.formatterHtml(str);

        // Removes one leading character per pass, e.g. "\n \nhi" becomes "hi"; because startsWith
        // has matched, replaceFirst removes the character at index 0.
        while (str.startsWith("\n") || str.startsWith(" ")){
            if(str.startsWith("\n")){
                str = str.replaceFirst("\n","");
            }else{
                str= str.replaceFirst(" ","");
            }
        }

        return str;
    }

    /**
     * 过滤消息尾部的换行和空格
     */
    private static String replaceEndLineBreak(String str){
        if(str.endsWith("\n") || str.endsWith(" ")){
            StringBuffer stringBuffer = new StringBuffer(str);
            // Reversing turns trailing characters into leading ones so replaceFirstLineBreak can
            // strip them; that call also runs formatterHtml again, this time on the reversed text.
            String reverse = stringBuffer.reverse().toString();
            reverse = StringUtils.replaceFirstLineBreak(reverse);
            StringBuffer stringBuffer2 = new StringBuffer(reverse);
            str = stringBuffer2.reverse().toString();
        }
        return str;
    }

    /**
     * 将所有换行替换为空格
     */
    public static String replaceAllLineBreak(String str){
        str = HtmlUtils.formatterHtml(str);
        // Each \r and \n is replaced separately, so "\r\n" becomes two spaces.
        str = str.replaceAll("\r|\n"," ");
        return str;
    }
}
