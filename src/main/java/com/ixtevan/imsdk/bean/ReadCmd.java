package com.ixtevan.imsdk.bean;

/**
 * Read receipt of one message; unread_num is how many members have still not read it.
 */
public class ReadCmd extends BaseCmd {
    private int unread_num;

    public int getUnread_num() {
        return unread_num;
    }
}
