/*
 * BaseCmd subclass that adds a CommonCardBean under crm_data, stored and returned unchanged.
 */
package com.ixtevan.imsdk.bean;

import com.ixtevan.tt.retrofit.model.im.bean.CommonCardBean;

public class CrmCmd extends BaseCmd {
    private CommonCardBean crm_data;

    public CommonCardBean getCrm_data() {
        return crm_data;
    }

    public void setCrm_data(CommonCardBean crm_data) {
        this.crm_data = crm_data;
    }
}
