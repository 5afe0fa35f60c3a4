/*
 * Three offer-flow kinds (exam, interview, entry), each returning the same lowercase string from
 * value().
 */
package com.ixtevan.imui.messages.view;

public enum MsgOfferInterviewType {

    exam("exam"), interview("interview"), entry("entry");

    MsgOfferInterviewType(String value) {
        this.value = value;
    }

    private String value = "";

    public String value() {
        return value;
    }

}
