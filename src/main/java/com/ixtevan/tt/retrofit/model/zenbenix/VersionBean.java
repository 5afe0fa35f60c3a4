/*
 * Wraps a VersionDataBean under data and is Serializable.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

import java.io.Serializable;

public class VersionBean extends BaseBean implements Serializable {

    /**
     * Fixed serial id, which keeps serialized instances readable while the class shape stays
     * compatible.
     */
    private static final long serialVersionUID = -4178863406586973190L;

    private VersionDataBean data;

    public VersionDataBean getData() {
        return data;
    }

    public void setData(VersionDataBean data) {
        this.data = data;
    }

}
