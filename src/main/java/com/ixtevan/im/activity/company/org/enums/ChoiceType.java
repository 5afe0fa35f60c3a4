/*
 * Three selection states, each holding a fixed integer code from 1 to 3 that value() returns.
 */
package com.ixtevan.im.activity.company.org.enums;

public enum ChoiceType {
    SELECT(1),
    UNSELECTED(2),
    FORBIDSELECT(3);//不可选择
    private int value = 0;

    //构造器默认也只能是private, 从而保证构造函数只能在内部使用
    private ChoiceType(int value) {
        this.value = value;
    }

    /**
     * Returns the fixed code, not the ordinal; here the code is always one more than the ordinal.
     */
    public int value() {
        return this.value;
    }
}
