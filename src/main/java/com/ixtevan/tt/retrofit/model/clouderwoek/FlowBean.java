/*
 * Models a response envelope holding msg, error_code and one nested data record. The record's
 * sub-objects describe a job, a proposal with its counters, and a contract. Each class in the tree
 * implements Serializable, so Java serialization of the whole object works only while every nested
 * type added later implements it too; otherwise it throws NotSerializableException. Most members
 * are plain getters and setters over fields. The two timestamp getters return the stored value
 * times 1000, and ContractBean also turns its status code into a display label.
 */
package com.ixtevan.tt.retrofit.model.clouderwoek;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Top of the tree: data may be null, so any caller walking into getData().getJob() or
 * getData().getContract() must check each level.
 */
public class FlowBean implements Serializable {
    /**
     * msg : 成功
     * data : {"proposal_at":1492072687,"job":{"max_budget":4005,"status":"close","paymethod":"cash","min_budget":2000},"evaluate":{},"is_evaluate":false,"proposal_id":3,"is_proposal":true,"aver_amount":0,"contract":{"status":"expire","is_self":true,"id":"ct_3","create_at":1492072687},"c_count":2,"e_count":0,"p_count":30,"is_contract":true,"applicants_all":2}
     * error_code : 0
     */

    private String msg;
    private DataBean data;
    /**
     * An int defaults to 0, so an envelope whose code was never set cannot be told apart from one
     * that holds an explicit 0, like the sample.
     */
    private int error_code;


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    /**
     * Declares more fields than the sample above shows: hires, interviews, applicants and
     * is_finish have no entry there, so until a setter runs they stay 0 or false.
     */
    public static class DataBean implements Serializable {
        /**
         * proposal_at : 1492072687
         * job : {"max_budget":4005,"status":"close","paymethod":"cash","min_budget":2000}
         * evaluate : {}
         * is_evaluate : false
         * proposal_id : 3
         * is_proposal : true
         * aver_amount : 0
         * contract : {"status":"expire","is_self":true,"id":"ct_3","create_at":1492072687}
         * c_count : 2
         * e_count : 0
         * p_count : 30
         * is_contract : true
         * applicants_all : 2
         */

        private int hires; //已雇佣
        private int interviews; //面试
        private int applicants_all; //申请者
        private int proposal_id;
        /**
         * Read through is_proposal(), not through an isIs_ prefixed getter like the other three
         * flags.
         */
        private boolean is_proposal;
        private ContractBean contract;
        private int c_count;
        private int p_count;
        private int applicants;
        private int e_count;
        /**
         * Stored exactly as given; only getProposal_at applies the factor of 1000.
         */
        private long proposal_at;
        private int aver_amount;
        private JobBean job;
        private boolean is_evaluate;
        private boolean is_contract;
        private boolean is_finish;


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

        /**
         * Returns the raw flag; the method name matches the field rather than the isIs_ pattern
         * used for is_evaluate, is_contract and is_finish.
         */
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
         * The field is already a long and 1000l is a long literal, so the product cannot overflow
         * int: 1492072687 becomes 1492072687000.
         */
        public long getProposal_at() {
            return proposal_at * 1000l;
        }

        /**
         * Takes the unscaled value; passing getProposal_at() back in would multiply by 1000 a
         * second time.
         */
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

        /**
         * Budget limits arrive as separate ints, 2000 and 4005 in the sample, and nothing here
         * checks that min_budget is at most max_budget.
         */
        public static class JobBean implements Serializable {
            /**
             * max_budget : 4005
             * status : close
             * paymethod : cash
             * min_budget : 2000
             */

            private int max_budget;
            /**
             * Returned as received; unlike ContractBean, this status has no label mapping.
             */
            private String status;
            private String paymethod;
            private int min_budget;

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

        /**
         * Holds the contract's id as a String such as "ct_3", while DataBean keeps proposal_id as
         * an int.
         */
        public static class ContractBean implements Serializable {
            /**
             * status : expire
             * is_self : true
             * id : ct_3
             * create_at : 1492072687
             */

            private String status;
            private boolean is_self;
            private String id;
            private long create_at;

            public String getStatus() {
                return status;
            }

            /**
             * Compares case-sensitively against each known code in turn and returns the first
             * match's label. A null or empty status, or any code not listed, yields "". Two pairs
             * share a label: "finish" with "service", and "delete" with "expire". The sample's
             * "expire" therefore shows the same text as "delete".
             */
            public String getStatusStr() {
                return TextUtils.isEmpty(status) ? "" :
                        status.equals("unpaid") ? "待支付" :
                                status.equals("paid") ? "待接受" :
                                        status.equals("revoke") ? "对方已撤回" :
                                        status.equals("refuse") ? "已拒绝" :
                                                status.equals("carry") ? "进行中" :
                                                        status.equals("dispute") ? "争议中" :
                                                                status.equals("finish") || status.equals("service") ? "已结束" :
                                                                        status.equals("delete") || status.equals("expire") ? "已失效":
                                                                                status.equals("pause") ? "已暂停" : "";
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
             * Same scaling as getProposal_at: the stored 1492072687 is returned as 1492072687000.
             */
            public long getCreate_at() {
                return create_at * 1000l;
            }

            /**
             * Expects the unscaled value; feeding getCreate_at() back in scales it twice.
             */
            public void setCreate_at(long create_at) {
                this.create_at = create_at;
            }
        }
    }

}
