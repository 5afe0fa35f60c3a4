/*
 * Holds a shared request-size constant, MESSAGE_REQ_SIZE, set to 20.
 */
package com.ixtevan.tt.retrofit.utils;

public class HttpParamUtils {
    public static final int MESSAGE_REQ_SIZE = 20;

}
