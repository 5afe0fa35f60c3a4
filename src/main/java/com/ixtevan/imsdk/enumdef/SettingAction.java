/*
 * Setting actions: change as "change", unsport as the empty string.
 */
package com.ixtevan.imsdk.enumdef;

public enum SettingAction {
    unsport(""),
    change("change"),
    ;
    private String value = "";

    private SettingAction(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
