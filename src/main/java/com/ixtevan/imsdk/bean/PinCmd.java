/*
 * BaseCmd subclass adding two strings, pin_user_name and pin_user_id, stored and returned as given
 * with no checks.
 */
package com.ixtevan.imsdk.bean;

public class PinCmd extends BaseCmd{

    private String pin_user_name,pin_user_id;

    public String getPin_user_name() {
        return pin_user_name;
    }

    public void setPin_user_name(String pin_user_name) {
        this.pin_user_name = pin_user_name;
    }

    public String getPin_user_id() {
        return pin_user_id;
    }

    public void setPin_user_id(String pin_user_id) {
        this.pin_user_id = pin_user_id;
    }
}
