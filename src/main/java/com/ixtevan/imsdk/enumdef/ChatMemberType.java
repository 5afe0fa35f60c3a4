/*
 * Member role in a chat as an int code: normal 0, admin 1, block 2.
 */
package com.ixtevan.imsdk.enumdef;

public enum ChatMemberType {
    normal(0),
    admin(1),
    block(2),
;
    private int value = 0;

    private ChatMemberType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
