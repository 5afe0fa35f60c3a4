/*
 * Each constant carries a string code equal to its own name, so value() returns what name()
 * returns.
 */
package com.ixtevan.tt.retrofit.enummodel;

public enum ApplyContactStatusType {
    contact("contact"),
    sent("sent"),
    agree("agree"),
    refuse("refuse");

    private String value = "";

    ApplyContactStatusType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

}
