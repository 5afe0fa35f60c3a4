/*
 * Extends BaseBean with three flat read-only fields: an access token, an int errcode and a login
 * URL, with no nested data object.
 */
package com.ixtevan.tt.retrofit.model.exmail;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class QQMailBean extends BaseBean {

    private String access_token;
    private int errcode;
    private String login_url;

    public String getAccess_token() {
        return access_token;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getLogin_url() {
        return login_url;
    }
}
