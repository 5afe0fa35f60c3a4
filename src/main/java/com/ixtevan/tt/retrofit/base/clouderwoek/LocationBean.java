/*
 * Holds one name string, readable through its getter and with no setter.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import java.io.Serializable;

public class LocationBean implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}
