/*
 * Face actions as strings equal to their constant names; unsport maps to the empty string.
 */
package com.ixtevan.imsdk.enumdef;

public enum FaceAction {

    unsport(""),
    verify_request("verify_request"),
    verify("verify"),
;
    private String value = "";

    private FaceAction(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
