/*
 * Archive state of a chat as an int code: unknow 0, unArchived 1, archived 2.
 */
package com.ixtevan.imsdk.enumdef;

public enum ChatArchiveStatus {
    unknow(0),
    unArchived(1),
    archived(2),
;
    private int value = 0;

    private ChatArchiveStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }


}
