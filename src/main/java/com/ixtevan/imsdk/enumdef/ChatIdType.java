/*
 * Holds one fixed chat id string for service_notification, read through value().
 */
package com.ixtevan.imsdk.enumdef;

public enum ChatIdType {


    service_notification("tongzhi_093ee4d076737d4e6");

    private String value = "";

    private ChatIdType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
