/*
 * Read-only holder for one address record: a name, its own numeric id and a pid, all with getters
 * and no setters.
 */
package com.ixtevan.tt.retrofit.entity.clouderwoek;

import java.io.Serializable;

public class AddressEntity implements Serializable {

    private String name;
    private long address_id;
    private long pid;

    public String getName() {
        return name;
    }

    public long getAddress_id() {
        return address_id;
    }

    public long getPid() {
        return pid;
    }
}
