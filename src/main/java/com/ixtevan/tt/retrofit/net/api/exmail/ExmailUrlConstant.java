/*
 * Holds the base URL and relative paths for the enterprise-mail calls; the paths carry no leading
 * slash, so Retrofit appends them under each base URL.
 */
package com.ixtevan.tt.retrofit.net.api.exmail;

public class ExmailUrlConstant {
    //qq企业邮相关UrlConstant
    public static final String QQ_EXMAIL_API_BASEURL = "https://api.exmail.qq.com/";
    public static final String QQ_EXMAIL_GET_TOKEN = "cgi-bin/gettoken";
    public static final String QQ_EXMAIL_GET_LOGIN_URL = "cgi-bin/service/get_login_url";
    public static final String QQ_EXMAIL_BIND_URL = "api/v1/user.bind.email";
    public static final String QQ_EXMAIL_CORP_INFO_URL = "api/v1.3/entities/{entityUuid}/email";

}
