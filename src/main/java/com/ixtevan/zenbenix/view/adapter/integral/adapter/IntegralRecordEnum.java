/*
 * Lists the row kinds of the points record timeline as ints 1 to 5, which IntegralRecordAdapter
 * uses as RecyclerView view types.
 */
package com.ixtevan.zenbenix.view.adapter.integral.adapter;

public enum IntegralRecordEnum {
    MONTH(1),
    ITEM_FOR_MONTH(2),
    LINE_V(3),
    LINE_E(4),
    LINE_H(5);

    private int value;

    IntegralRecordEnum(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
