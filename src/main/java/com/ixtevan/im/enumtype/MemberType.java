package com.ixtevan.im.enumtype;

/**
 * 成员类型.  1：本公司         2:学业师         3:租雇师       4:合作劳务师         5:企业顾问.
 *
 */

public enum MemberType {
    /**
     *  1：本公司         2:学业师         3:租雇师       4:合作劳务师         5:企业顾问
     */
    insideEmployee(1) , /* 1：本公司*/
    studentEmployee (2) ,/* 2:学业师*/
    employEmployee (3)  ,/* 3:租雇师*/
    labourEmployee  (4) ,/* 4:合作劳务师*/
    counselorEmployee(5)  ;/* 5:企业顾问*/


    /**
     * Every constant passes its own code, so the default 0 is always overwritten and no constant
     * returns 0.
     */
    private int value = 0;
    MemberType(int value) {
        this.value = value;
    }
    public int value() {
        return this.value;
    }

}
