/*
 * Carries a single group_id string, such as "im_2" in the sample, on top of BaseBean's fields.
 */
package com.ixtevan.tt.retrofit.model.clouderwoek;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class PostImGroupBean extends BaseBean {

    /**
     * group_id : im_2
     * msg : 成功
     * error_code : 0
     */

    String group_id;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }
}
