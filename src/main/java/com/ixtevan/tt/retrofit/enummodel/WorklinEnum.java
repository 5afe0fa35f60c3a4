/*
 * Pairs five constants with int codes 0 to 4 in declaration order, returned by value().
 */
package com.ixtevan.tt.retrofit.enummodel;

public enum WorklinEnum {

    quick_trace(0),
    notice(1),
    my_app_divider(2),
    app_title(3),
    app(4);

    private int value;

    WorklinEnum(int value) {
        this.value = value;
    }

    public int value(){
        return this.value;
    }

}
