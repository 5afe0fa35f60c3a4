/*
 * Chat business kinds as string codes "1", "4" and "9", with unsport mapped to the empty string.
 */
package com.ixtevan.imsdk.enumdef;

public enum ChatBussType {
    unsport(""),
    main("1"),
    project("4"),
    department("9"),
;

    private String value = "";

    private ChatBussType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
