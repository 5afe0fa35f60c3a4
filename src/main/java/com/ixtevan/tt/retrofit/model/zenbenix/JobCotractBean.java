/*
 * Response model wrapping a list of ContractBean items from the base package, readable through one
 * getter.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ContractBean;
import java.util.List;

public class JobCotractBean extends BaseBean {

    private List<ContractBean> contracts;

    public List<ContractBean> getContracts() {
        return contracts;
    }
}
