/*
 * Holds one page of a user's project feed: a flag for whether feeds exist, a count, a page number
 * and a list of feed entries. Each entry carries an event code, a type, three counters, a proposal
 * number, a job and the user profiles linked to it, and can turn its event code into a display
 * label. The getters and setters only store and return values with no checks. The list and object
 * fields therefore stay null until their setter is called.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;

import java.util.List;

public class UserProjectBean extends BaseBean {

    /**
     * has_feed : false
     * count : 5
     * pagenum : 1
     */

    private boolean has_feed;
    private int count;
    private int pagenum;
    /**
     * Null until setFeeds runs. getFeeds returns the same list reference that was stored, so
     * changes made through it are visible in this bean.
     */
    private List<FeedsBean> feeds;

    public boolean isHas_feed() {
        return has_feed;
    }

    public void setHas_feed(boolean has_feed) {
        this.has_feed = has_feed;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPagenum() {
        return pagenum;
    }

    public void setPagenum(int pagenum) {
        this.pagenum = pagenum;
    }

    public List<FeedsBean> getFeeds() {
        return feeds;
    }

    public void setFeeds(List<FeedsBean> feeds) {
        this.feeds = feeds;
    }

    /**
     * Static, so an entry can be created and filled on its own without an enclosing
     * UserProjectBean.
     */
    public static class FeedsBean {
        /**
         * id : 25673
         * create_at : 1510644453
         * fevent : job_audit
         * ftype : job
         * p_count : 1
         * c_count : 2
         */

        private int id;
        private long create_at;
        private String fevent;
        private String ftype;
        /**
         * e_count has its own getter and setter like p_count and c_count, but nothing shown here
         * combines the three.
         */
        private int e_count;
        private int p_count;
        private int c_count;
        /**
         * Like users below, this stays null until set, so callers must check it before reading job
         * details.
         */
        private JobBean job;
        private List<UserProfileBean> users;
        private int proposal_num;
        public int getProposal_num() {
            return proposal_num;
        }
        public void setProposal_num(int proposal_num) {
            this.proposal_num = proposal_num;
        }

        public int getE_count() {
            return e_count;
        }

        public void setE_count(int e_count) {
            this.e_count = e_count;
        }

        public JobBean getJob() {
            return job;
        }

        public void setJob(JobBean job) {
            this.job = job;
        }

        public String getFtype() {
            return ftype;
        }

        public void setFtype(String ftype) {
            this.ftype = ftype;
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

        public String getFevent() {
            return fevent;
        }

        public void setFevent(String fevent) {
            this.fevent = fevent;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getCreate_at() {
            return create_at;
        }

        public void setCreate_at(long create_at) {
            this.create_at = create_at;
        }

        public List<UserProfileBean> getUsers() {
            return users;
        }

        public void setUsers(List<UserProfileBean> users) {
            this.users = users;
        }

        /**
         * Maps the event code to a label by exact, case-sensitive comparison, walking a fixed
         * chain of branches in order. A null code gets one fallback label and any unlisted code
         * gets another, so the method never returns null.
         */
        public String getFeventStr(){
            // Checked first because calling fevent.equals on a null field would throw a
            // NullPointerException.
            if (fevent== null){
                return "没状态";
            }

            // For example, "job_audit" returns here, while "Job_Audit" matches no branch and falls
            // through to the final return.
            if (fevent.equals("job_audit")){
                return "审核中";
            }else if (fevent.equals("job_audit_suc")){
                return "审核成功";
            }else if (fevent.equals("job_audit_fail")){
                return "审核未通过";
            }else if (fevent.equals("booking")){
                return "已预约";
            }else if (fevent.equals("proposal_active")){
                return "已投标";
            }else if (fevent.equals("proposal_refuse")){
                return "对方标记不适合";
            }else if (fevent.equals("proposal_revoke")){
                return "已撤回投标";
            }else if (fevent.equals("proposal_interview")){
                return "沟通中";
            }else if (fevent.equals("hire")){
                return "已雇佣";
            }else if (fevent.equals("contract_refuse")){
                return "乙方拒绝合同";
            }else if (fevent.equals("contract_revoke")){
                return "甲方撤销合同";
            }else if (fevent.equals("contract_pause")){
                return "合同已暂停";
            }else if (fevent.equals("contract_expire")){
                return "合同过期";
            }else if (fevent.equals("contract_carry")){
                return "合同进行中";
            }else if (fevent.equals("contract_finish") || fevent.equals("contract_service")){
                return "合同结束";
            }else if (fevent.equals("contract_dispute")){
                return "合同争议中";
            }else if (fevent.equals("job_close")){
                return "已关闭";
            }else if (fevent.equals("hosted")){
                return "委托平台";
            }else if (fevent.equals("proposal_view")){
                return "被查看";
            }else if (fevent.equals("contract_hosted")){
                return "派单项目";
            }
            // Reached for any non-null code not listed above, including new codes added elsewhere,
            // so such codes need a new branch to get their own label.
            return "未知状态";

        }

    }
}
