package com.ixtevan.zenbenix.view.activity.login;

/**
 * The profile a third-party platform returned, handed to OnLoginListener.onRegister.
 */
public class UserInfo {
}
