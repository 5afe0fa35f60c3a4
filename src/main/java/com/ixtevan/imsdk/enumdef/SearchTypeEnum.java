/*
 * Search modes as int codes: IN 1, FROM 2, AT 3.
 */
package com.ixtevan.imsdk.enumdef;

public enum SearchTypeEnum {
    IN(1),
    FROM(2),
    AT(3),;

    private int value = 0;

    private SearchTypeEnum(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
