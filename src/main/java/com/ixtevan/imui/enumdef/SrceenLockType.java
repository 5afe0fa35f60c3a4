package com.ixtevan.imui.enumdef;

/**
 * Screen events posted on SCREEN_LOCK_STATUS.
 */
public enum SrceenLockType {
    ScreenOn, ScreenOff, UserPresent
}
