/*
 * Five constants with integer codes 0 to 4 in declaration order; value() returns the stored code
 * rather than the ordinal.
 */
package com.ixtevan.im.activity.company.org.enums;

public enum PersonDetailType {
    PHONE(0),
    EMAIL(1),
    DEPARTMENT(2),
    POSITION(3),
    NAME(4);

    private int value = 0;

    //构造器默认也只能是private, 从而保证构造函数只能在内部使用
    private PersonDetailType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
