/*
 * Holds one WorklinEnum value behind a getter and setter; it stays null until set.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.enummodel.WorklinEnum;

public class WorklinBaseBean {

    private WorklinEnum worklinEnum;

    public WorklinEnum getWorklinEnum() {
        return worklinEnum;
    }

    public void setWorklinEnum(WorklinEnum worklinEnum) {
        this.worklinEnum = worklinEnum;
    }

}
