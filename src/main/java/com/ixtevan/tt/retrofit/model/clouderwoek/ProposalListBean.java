/*
 * Holds a job and its list of proposals, using JobBean and ProposalBean from the base package, on
 * top of BaseBean. The sample shows one proposal with status "unpaid" and amount 80.
 */
package com.ixtevan.tt.retrofit.model.clouderwoek;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ProposalBean;

import java.util.List;

public class ProposalListBean extends BaseBean {


    /**
     * job : {"max_budget":100,"ctype":"targeted","title":"django开发一个企服平台","sub_title":"测试","createed_at":1514956086818,"budget":[80,90,100],"city":[2],"contents":"efdfsdfsdf","budgetText":"单位：元","skills":[{"id":10,"name":"需求分析","level":2}],"status":"work","min_budget":80,"proposal_count":0,"id":501,"applicant_count":1,"paymethod":"cash"}
     * proposals : [{"is_contract":false,"save_type":1,"answer_list":null,"id":26,"status":"unpaid","charged_at":0,"task_id":0,"talent":{"company":"","bgimg":"","title":"","road":[],"real":false,"level":null,"gender":1,"job_type":"","yuncode":"","urlpart":""},"amount":80,"real_paymethod":""}]
     * msg : 获取成功
     * error_code : 0
     */

    private JobBean job;
    /**
     * proposals is null, not empty, when never set, so code that iterates it must handle null.
     */
    private List<ProposalBean> proposals;


    /**
     * Returns the shared base JobBean, not the JobBean nested inside FlowBean.DataBean.
     */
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
