/*
 * Callback contract for login and registration results, each returning a boolean.
 */
package com.ixtevan.shao.view.activity.login;

import java.util.HashMap;

public interface OnLoginListener {
    boolean onLogin(String data, HashMap<String,Object> info);
    boolean onRegister(UserInfo userInfo);
}
