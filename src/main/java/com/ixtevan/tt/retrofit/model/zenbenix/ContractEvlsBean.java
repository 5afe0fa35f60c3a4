/*
 * Extends BaseBean with a single UserEvaluateBean payload, which getData returns as null until
 * setData is called.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserEvaluateBean;

public class ContractEvlsBean extends BaseBean {

   private UserEvaluateBean data;

    public UserEvaluateBean getData() {
        return data;
    }

    public void setData(UserEvaluateBean data) {
        this.data = data;
    }
}
