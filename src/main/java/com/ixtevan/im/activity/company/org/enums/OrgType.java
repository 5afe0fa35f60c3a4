/*
 * Thirteen constants, each tied to a distinct integer code from 0 to 12 in declaration order, so
 * each code equals its ordinal; value() returns it for comparing with plain ints.
 */
package com.ixtevan.im.activity.company.org.enums;

public enum OrgType {
    SEARCH(0),
    GROUP(1),
    COMPANY(2),
    ORG(3),
    NORMAL(4),
    LINE(5),//虚线
    NAVIGATION(6),//导航
    GROUPLIST(7),//群列表
    EMPTY(8),
    EMPTY_2(9),
    ATTENTION(10),
    ALLSELECT(11),//全选
    EDIT_SEARCH(12);


    private int value = 0;

    //构造器默认也只能是private, 从而保证构造函数只能在内部使用
    private OrgType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
