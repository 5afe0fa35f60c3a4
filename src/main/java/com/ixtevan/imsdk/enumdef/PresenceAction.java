/*
 * Presence actions as the strings subscribe and change; unsport maps to the empty string.
 */
package com.ixtevan.imsdk.enumdef;

public enum PresenceAction {
    unsport(""),
    subscribe("subscribe"),
    change("change"),
;

    private String value = "";

    private PresenceAction(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
