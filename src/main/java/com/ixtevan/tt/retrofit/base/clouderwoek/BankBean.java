/*
 * Holds a bank's name and code strings, readable only, since no setters exist to change them.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import java.io.Serializable;

public class BankBean implements Serializable {

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
