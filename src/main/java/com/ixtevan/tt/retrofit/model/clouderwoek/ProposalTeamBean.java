/*
 * Wraps a data field holding a list of UserProfileBean entries on top of BaseBean, read and
 * replaced through getData and setData.
 */
package com.ixtevan.tt.retrofit.model.clouderwoek;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;

import java.util.List;

public class ProposalTeamBean extends BaseBean {

    private List<UserProfileBean> data;


    /**
     * Returns null if data was never set.
     */
    public List<UserProfileBean> getData() {
        return data;
    }

    public void setData(List<UserProfileBean> data) {
        this.data = data;
    }
}
