/*
 * Holds a response whose data payload carries three flags (can_close, is_contract, is_proposal), a
 * contract id, a proposal id and a JobBean. The outer class adds only the data field to BaseBean.
 * Callers read and write each value through plain getters and setters.
 */
package com.ixtevan.tt.retrofit.model.clouderwoek;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;

public class CarryMenuBean extends BaseBean {

    /**
     * data : {"can_close":false,"contract_id":"ct_333","is_contract":false,"job":{},"is_proposal":false}
     * msg : 操作成功
     * error_code : 0
     */

    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean fields keep the snake_case keys of the sample response. A boolean that was never
     * set reads false, and proposal_id reads 0.
     */
    public static class DataBean {
        /**
         * can_close : false
         * contract_id : ct_333
         * is_contract : false
         * job : {}
         * is_proposal : false
         */

        private boolean can_close;
        /**
         * contract_id is a String, matching ids such as "ct_333" in the sample, not a number.
         */
        private String contract_id;
        private boolean is_contract;
        private JobBean job;
        private boolean is_proposal;
        /**
         * proposal_id is absent from the sample response above, so a response without it leaves
         * the default 0.
         */
        private int proposal_id;

        public int getProposal_id() {
            return proposal_id;
        }

        public void setProposal_id(int proposal_id) {
            this.proposal_id = proposal_id;
        }

        public boolean isIs_contract() {
            return is_contract;
        }

        public void setIs_contract(boolean is_contract) {
            this.is_contract = is_contract;
        }

        public boolean isCan_close() {
            return can_close;
        }

        public void setCan_close(boolean can_close) {
            this.can_close = can_close;
        }

        public JobBean getJob() {
            return job;
        }

        public void setJob(JobBean job) {
            this.job = job;
        }

        public boolean isIs_proposal() {
            return is_proposal;
        }

        public void setIs_proposal(boolean is_proposal) {
            this.is_proposal = is_proposal;
        }

        public String getContract_id() {
            return contract_id;
        }

        public void setContract_id(String contract_id) {
            this.contract_id = contract_id;
        }
    }
}
