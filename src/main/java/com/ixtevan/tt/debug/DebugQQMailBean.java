/*
 * Holds an error code and message plus an access token and a login URL from such a reply; it has
 * getters only, so values arrive through deserialization.
 */
package com.ixtevan.tt.debug;

/**
 * Reply of the Exmail gettoken / get_login_url calls.
 */
public class DebugQQMailBean {
    private int errcode;
    private String errmsg;
    private String access_token;
    private String login_url;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getLogin_url() {
        return login_url;
    }
}
