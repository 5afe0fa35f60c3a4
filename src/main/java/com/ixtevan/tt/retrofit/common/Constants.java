/*
 * Holds two non-final static strings that any code may read or reassign.
 */
package com.ixtevan.tt.retrofit.common;

public class Constants {

    public static String file_icon_uri = "";
    public static String log_tag = "dev_tester";

}
