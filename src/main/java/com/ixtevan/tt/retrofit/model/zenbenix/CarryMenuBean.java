/*
 * Extends BaseBean with one DataBean payload, which getData returns as null until setData is
 * called. DataBean holds three boolean flags, a JobBean, an int proposal_id and a String
 * contract_id, all plain fields with getters and setters.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;

public class CarryMenuBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Boolean getters put the is prefix before the field name, giving isIs_contract and
         * isIs_proposal; unset flags read as false.
         */
        private boolean is_contract;
        private boolean can_close;
        private JobBean job;
        private boolean is_proposal;
        /**
         * proposal_id is an int that reads 0 when unset, while contract_id is a String that reads
         * null, so the two ids need different empty checks.
         */
        private int proposal_id;
        private String contract_id;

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
