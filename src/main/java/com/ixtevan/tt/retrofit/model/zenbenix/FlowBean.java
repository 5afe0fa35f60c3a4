/*
 * Models a nested record as plain serializable beans. FlowBean wraps one DataBean, which holds
 * counts, flags and a timestamp plus nested ContractBean and JobBean objects. Setters store values
 * exactly as given and nothing is checked on input. Two getters scale stored timestamps by 1000 on
 * read, and ContractBean turns its status code into a display label, so callers should read those
 * values through the getters rather than the raw fields.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import android.text.TextUtils;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

import java.io.Serializable;

public class FlowBean extends BaseBean implements Serializable{

    /**
     * Null until setData is called; getData returns the same instance, so changes made through it
     * are seen by every holder of this FlowBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every nested class implements Serializable so a whole FlowBean, with its contract and job,
     * can be serialized as one object graph; a nested field of a non-serializable type would make
     * that throw NotSerializableException at runtime.
     */
    public static class DataBean implements Serializable{

        /**
         * Primitive counters and flags default to 0 and false when never set, so a zero here
         * cannot be told apart from a value that was never supplied.
         */
        private int hires;
        private int interviews;
        private int applicants_all;
        private int proposal_id;
        private boolean is_proposal;
        /**
         * Null when no contract was set, so callers must check it before calling getStatusStr or
         * getCreate_at on it.
         */
        private ContractBean contract;
        private int c_count;
        private int p_count;
        private int e_count;
        /**
         * Kept exactly as set; only getProposal_at applies the scaling.
         */
        private long proposal_at;
        private int aver_amount;
        private JobBean job;
        private boolean is_evaluate;
        private boolean is_contract;
        private boolean is_finish;
        private int applicants;

        public int getHires() {
            return hires;
        }

        public void setHires(int hires) {
            this.hires = hires;
        }

        public int getInterviews() {
            return interviews;
        }

        public void setInterviews(int interviews) {
            this.interviews = interviews;
        }

        public int getApplicants_all() {
            return applicants_all;
        }

        public void setApplicants_all(int applicants_all) {
            this.applicants_all = applicants_all;
        }

        public int getProposal_id() {
            return proposal_id;
        }

        public void setProposal_id(int proposal_id) {
            this.proposal_id = proposal_id;
        }

        public boolean is_proposal() {
            return is_proposal;
        }

        public void setIs_proposal(boolean is_proposal) {
            this.is_proposal = is_proposal;
        }

        public ContractBean getContract() {
            return contract;
        }

        public void setContract(ContractBean contract) {
            this.contract = contract;
        }

        public int getC_count() {
            return c_count;
        }

        public void setC_count(int c_count) {
            this.c_count = c_count;
        }

        public int getP_count() {
            return p_count;
        }

        public void setP_count(int p_count) {
            this.p_count = p_count;
        }

        public int getE_count() {
            return e_count;
        }

        public void setE_count(int e_count) {
            this.e_count = e_count;
        }

        /**
         * Returns the stored value times 1000, so a stored 1600000000 comes back as 1600000000000;
         * passing this result back into setProposal_at would scale it a second time.
         */
        public long getProposal_at() {
            return proposal_at*1000l;
        }

        public void setProposal_at(long proposal_at) {
            this.proposal_at = proposal_at;
        }

        public int getAver_amount() {
            return aver_amount;
        }

        public void setAver_amount(int aver_amount) {
            this.aver_amount = aver_amount;
        }

        public JobBean getJob() {
            return job;
        }

        public void setJob(JobBean job) {
            this.job = job;
        }

        public boolean isIs_evaluate() {
            return is_evaluate;
        }

        public void setIs_evaluate(boolean is_evaluate) {
            this.is_evaluate = is_evaluate;
        }

        public boolean isIs_contract() {
            return is_contract;
        }

        public void setIs_contract(boolean is_contract) {
            this.is_contract = is_contract;
        }

        public boolean isIs_finish() {
            return is_finish;
        }

        public void setIs_finish(boolean is_finish) {
            this.is_finish = is_finish;
        }

        public int getApplicants() {
            return applicants;
        }

        public void setApplicants(int applicants) {
            this.applicants = applicants;
        }

        public static class ContractBean implements Serializable {

            private String id;
            private String status;
            private boolean is_self;
            private long create_at;

            public String getStatus() {
                return status;
            }

            /**
             * Maps the raw status code to a fixed Chinese display label by exact, case-sensitive
             * comparison. A null or empty status and any code not listed both give an empty
             * string, so a blank label cannot tell an unknown status from a missing one.
             */
            public String getStatusStr() {
                // TextUtils.isEmpty treats null the same as an empty string, which keeps the
                // equals calls below from throwing on a null status.
                if(TextUtils.isEmpty(status)){
                    return "";
                }
                if(status.equals("unpaid")){
                    return "待支付";
                }
                if(status.equals("paid")){
                    return "待接受";
                }
                if(status.equals("revoke")){
                    return "对方已撤回";
                }
                if(status.equals("refuse")){
                    return "已拒绝";
                }
                if(status.equals("carry")){
                    return "进行中";
                }
                if(status.equals("dispute")){
                    return "争议中";
                }
                // Two distinct codes share one label here, as delete and expire do in the next
                // check.
                if(status.equals("finish") || status.equals("service")){
                    return "已结束";
                }
                if(status.equals("delete") || status.equals("expire")){
                    return "已失效";
                }
                if(status.equals("pause")){
                    return "已暂停";
                }
                // Fallback for any code not listed above, including a known code in different
                // letter case such as Paid.
                return "";
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public boolean isIs_self() {
                return is_self;
            }

            public void setIs_self(boolean is_self) {
                this.is_self = is_self;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Same scaling as getProposal_at: the stored value times 1000, computed in long
             * arithmetic because create_at is a long.
             */
            public long getCreate_at() {
                return create_at*1000;
            }

            public void setCreate_at(long create_at) {
                this.create_at = create_at;
            }
        }

        public static class JobBean implements Serializable {

            /**
             * Budget bounds are stored as given; when never set they read as 0, while paymethod
             * and status read as null.
             */
            private int min_budget;
            private int max_budget;
            private String paymethod;
            private String status;

            public String getPaymethod() {
                return paymethod;
            }

            public void setPaymethod(String paymethod) {
                this.paymethod = paymethod;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getMax_budget() {
                return max_budget;
            }

            public void setMax_budget(int max_budget) {
                this.max_budget = max_budget;
            }

            public int getMin_budget() {
                return min_budget;
            }

            public void setMin_budget(int min_budget) {
                this.min_budget = min_budget;
            }
        }
    }
}
