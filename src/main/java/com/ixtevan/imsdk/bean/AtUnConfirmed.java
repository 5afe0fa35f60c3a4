/*
 * BaseCmd subclass adding an unconfirmed_at_count integer, which is 0 when never set.
 */
package com.ixtevan.imsdk.bean;

public class AtUnConfirmed extends BaseCmd{
    private int unconfirmed_at_count;

    public int getUnconfirmed_at_count() {
        return unconfirmed_at_count;
    }

    public void setUnconfirmed_at_count(int unconfirmed_at_count) {
        this.unconfirmed_at_count = unconfirmed_at_count;
    }
}
