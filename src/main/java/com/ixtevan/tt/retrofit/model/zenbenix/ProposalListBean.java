/*
 * Extends BaseBean with a JobBean and a list of ProposalBean entries. The two are set
 * independently, both read null until set, and getProposals returns the same list reference that
 * was stored.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ProposalBean;

import java.util.List;

public class ProposalListBean extends BaseBean {

    private JobBean job;
    private List<ProposalBean> proposals;

    public JobBean getJob() {
        return job;
    }

    public void setJob(JobBean job) {
        this.job = job;
    }

    public List<ProposalBean> getProposals() {
        return proposals;
    }

    public void setProposals(List<ProposalBean> proposals) {
        this.proposals = proposals;
    }

}
