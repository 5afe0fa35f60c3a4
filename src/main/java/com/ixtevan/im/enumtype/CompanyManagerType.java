/*
 * Enumerates company manager types, each holding a fixed integer code that value() returns; unkown
 * is 0.
 */
package com.ixtevan.im.enumtype;

public enum  CompanyManagerType {
    unkown(0),
    zhaoxiannashi(1),
    xiangmuguanli(2),
    jixiaoguanli(3),
    ;

    CompanyManagerType(int value) {
        this.value = value;
    }

    private int value;

    public int value(){
        return value;
    }



}
