/*
 * Names the three ranking periods, each carrying a lowercase text value returned by value().
 */
package com.ixtevan.zenbenix.view.adapter.integral.adapter;

public enum IntegralRankMode {
    WEEK("week"),
    MONTH("month"),
    YEAR("year");

    private String value;

    IntegralRankMode(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
