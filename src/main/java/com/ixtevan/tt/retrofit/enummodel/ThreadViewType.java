/*
 * Pairs three constants with int codes 1, 2 and 3, which value() returns; codes start at 1, not 0.
 */
package com.ixtevan.tt.retrofit.enummodel;

public enum ThreadViewType {
    nomal( 1),
    nomoreNew( 2),
    divider( 3);

    int value = 0;

    ThreadViewType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
