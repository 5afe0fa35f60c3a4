/*
 * Search-result row codes 0 to 3: a title kind and an item kind each for contacts and groups,
 * which the search fragments compare as ints.
 */
package com.ixtevan.im.activity.company.org.enums;

public enum SearchOrgType {
    CONTACTSTITLE(0),
    CONTACTS(1),
    GROUPTITLE(2),
    GROUP(3);

    private int value = 0;

    //构造器默认也只能是private, 从而保证构造函数只能在内部使用
    private SearchOrgType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
