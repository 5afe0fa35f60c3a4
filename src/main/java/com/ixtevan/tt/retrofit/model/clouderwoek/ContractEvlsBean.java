/*
 * Wraps a response whose data field is a single UserEvaluateBean, adding it to what BaseBean
 * already holds. The sample above shows the evaluation fields that payload carries.
 */
package com.ixtevan.tt.retrofit.model.clouderwoek;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserEvaluateBean;

public class ContractEvlsBean extends BaseBean {

    /**
     * data : {"quality":0,"speed":0,"cooperate":0,"attitude":0,"contract_id":"ct_1","friendly":0,"role":0,"star":0,"is_suggest":false,"evaluate_at":0,"reply":{},"akit":{},"is_tag":false,"advantage_tags":[],"disadvantage_tags":[],"money":0}
     * msg : 成功
     * error_code : 0
     */

    private UserEvaluateBean data;



    /**
     * Returns null until setData is called or a response fills the field.
     */
    public UserEvaluateBean getData() {
        return data;
    }

    public void setData(UserEvaluateBean data) {
        this.data = data;
    }
}
