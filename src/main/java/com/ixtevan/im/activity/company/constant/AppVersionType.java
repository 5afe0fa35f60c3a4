/*
 * Maps app categories to fixed integer codes 0 to 2; value() returns the code given at
 * construction.
 */
package com.ixtevan.im.activity.company.constant;

public enum AppVersionType {
    /**
     * 未知类型
     */
    unknown(0),
    /**
     * 个人应用
     */
    person(1),
    /**
     * 企业应用
     */
    company(2),
    ;

    AppVersionType(int val) {
        this.value = val;
    }

    private int value;

    public int value() {
        return value;
    }
}
