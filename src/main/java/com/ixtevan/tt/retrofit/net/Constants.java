/*
 * Holds two public mutable static strings that any code may reassign.
 */
package com.ixtevan.tt.retrofit.net;

public class Constants {
    public static String CPY_SESSION_ENT = "";
    public static String CPY_TICKET = "";
}
