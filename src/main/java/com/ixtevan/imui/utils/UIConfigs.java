/*
 * Holds mutable static settings: two time limits and two message-type tags.
 */
package com.ixtevan.imui.utils;

public class UIConfigs {
    public static long COUNT_LIMIT_TIME = 2 * 60;
    public static long COUNT_EDIT_LIMIT_TIME = 5 * 60;

    public static String MSG_REVOKE_TYPE = "message_revoke"; //撤销
    public static String MSG_INVITE_TYPE = "group_invite";  //加群

}
