/*
 * Response model combining a compose list, a pfs list of UserPfsBean, a list of member strings and
 * one UserEvaluateBean. It also declares nested PfsBean and EvaluatesBean types, while the fields
 * themselves use UserPfsBean and UserEvaluateBean from the base package.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserEvaluateBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserPfsBean;
import java.io.Serializable;
import java.util.List;

public class TeamResumeBean extends BaseBean {

    private List<ComposeBean> compose;
    private List<UserPfsBean> pfs;
    private List<String> members;
    private UserEvaluateBean evaluates;

    public List<ComposeBean> getCompose() {
        return compose;
    }

    public List<UserPfsBean> getPfs() {
        return pfs;
    }

    public List<String> getMembers() {
        return members;
    }

    public UserEvaluateBean getEvaluates() {
        return evaluates;
    }

    /**
     * One compose group; count is a string and value is a list of strings, so count is not derived
     * from the list size here.
     */
    public static class ComposeBean implements Serializable {

        private String name;
        private String count;
        private List<String> value;
        private int id;

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }

        public List<String> getValue() {
            return value;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Holds one end flag that has only a setter.
     */
    public static class PfsBean implements Serializable {

        private boolean end;

        public void setEnd(boolean end) {
            this.end = end;
        }
    }

    /**
     * Evaluation summary with int counters, an aver_score kept as a string, and a list of
     * ContractsBean entries.
     */
    public static class EvaluatesBean implements Serializable {

        private int total_count;
        private int coop_finish;
        private List<EvaluatesBean.ContractsBean> contracts;
        private int sys_count;
        private String aver_score;

        public int getTotal_count() {
            return total_count;
        }

        public int getCoop_finish() {
            return coop_finish;
        }

        public List<EvaluatesBean.ContractsBean> getContracts() {
            return contracts;
        }

        public int getSys_count() {
            return sys_count;
        }

        public String getAver_score() {
            return aver_score;
        }

        /**
         * Like PfsBean, holds one end flag set through setEnd.
         */
        public static class ContractsBean implements Serializable {

            private boolean end;

            public void setEnd(boolean end) {
                this.end = end;
            }
        }
    }
}
