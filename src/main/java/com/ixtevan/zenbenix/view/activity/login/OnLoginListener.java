/*
 * Callback for login results, either by platform with a user-info map or by user record.
 */
package com.ixtevan.zenbenix.view.activity.login;

import java.util.HashMap;

/**
 * 登录结果回调
 */
public interface OnLoginListener {

    boolean onLogin(String platform, HashMap<String, Object> userInfo);

    boolean onRegister(UserInfo userinfo);

}
