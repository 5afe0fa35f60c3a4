/*
 * BaseCmd subclass adding a highlight integer, which is 0 when not set.
 */
package com.ixtevan.imsdk.bean;

public class HandleMsgChangeCmd extends BaseCmd {
    private int highlight;

    public int getHighlight() {
        return highlight;
    }

    public void setHighlight(int highlight) {
        this.highlight = highlight;
    }
}
