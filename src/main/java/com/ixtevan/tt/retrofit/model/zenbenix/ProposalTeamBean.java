/*
 * Extends BaseBean with one list of UserProfileBean entries held in data. The list is stored and
 * returned by reference and reads null when never set.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;

import java.util.List;

public class ProposalTeamBean extends BaseBean {

    private List<UserProfileBean> data;

    public List<UserProfileBean> getData() {
        return data;
    }

    public void setData(List<UserProfileBean> data) {
        this.data = data;
    }
}
