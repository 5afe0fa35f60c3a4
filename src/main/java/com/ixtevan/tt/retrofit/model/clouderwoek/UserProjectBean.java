/*
 * A data holder for one page of project feed entries: the outer class stores a total count, a
 * has-feed flag, a page number and the entry list, and each nested FeedsBean keeps one entry's
 * event code, counters, job, timestamp and users. Every member is a plain getter or setter over
 * its field, except getFeventStr, which turns an entry's event code into a display label. Nothing
 * checks how the stored values relate to each other.
 */
package com.ixtevan.tt.retrofit.model.clouderwoek;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;

import java.util.List;

/**
 * The page values and the feed list are set independently, so count and pagenum need not match the
 * size of feeds.
 */
public class UserProjectBean extends BaseBean {
    private int count;
    /**
     * Read through isHas_feed, a boolean getter that keeps the underscored field name as it
     * stands.
     */
    private boolean has_feed;
    private int pagenum;
    /**
     * Stays null until setFeeds is called, so callers should check for null before iterating.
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

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this bean.
     */
    public List<FeedsBean> getFeeds() {
        return feeds;
    }

    public void setFeeds(List<FeedsBean> feeds) {
        this.feeds = feeds;
    }

    /**
     * Static, so an entry holds no reference to an enclosing UserProjectBean and can be built on
     * its own.
     */
    public static class FeedsBean {
        /**
         * p_count : 0
         * fevent : contract_expire
         * id : 31
         * create_at : 1508507041670
         */

        private int p_count;
        private String fevent;
        private int id;
        /**
         * Must be a long: the sample value 1508507041670 in the comment above is larger than the
         * int maximum of 2147483647.
         */
        private long create_at;
        private int proposal_num;
        private int e_count;
        /**
         * Object fields such as job and ftype stay null until set, while the int counters default
         * to zero.
         */
        private JobBean job;
        private String ftype;
        private int c_count;

        /**
         * Returned as the same list that was stored, and null when setUsers was never called.
         */
        private List<UserProfileBean> users;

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
         * Tests the code against each constant in a fixed order and returns the label of the first
         * match. The comparison is exact and case-sensitive, so any code not listed, including an
         * empty string, falls through to the final label. For example, the sample code
         * contract_expire fails the twelve tests before it and then matches. Two codes,
         * contract_finish and contract_service, share the same label.
         */
        public String getFeventStr() {
            // The null test has to come first, because every later test calls fevent.equals and
            // would throw a NullPointerException when fevent is null.
            return fevent == null ? "没状态" :
                    fevent.equals("job_audit") ? "审核中" :
                            fevent.equals("job_audit_suc") ? "审核成功" :
                                    fevent.equals("job_audit_fail") ? "审核未通过" :
                                            fevent.equals("booking") ? "已预约" :
                                                    fevent.equals("proposal_active") ? "已投标" :
                                                            fevent.equals("proposal_refuse") ? "对方标记不适合" :
                                                                    fevent.equals("proposal_revoke") ? "已撤回投标" :
                                                                            fevent.equals("proposal_interview") ? "沟通中" :
                                                                                    fevent.equals("hire") ? "已雇佣" :
                                                                                            fevent.equals("contract_refuse") ? "乙方拒绝合同" :
                                                                                                    fevent.equals("contract_revoke") ? "甲方撤销合同" :
                                                                                                            fevent.equals("contract_pause") ? "合同已暂停" :
                                                                                                                    fevent.equals("contract_expire") ? "合同过期" :
                                                                                                                            fevent.equals("contract_carry") ? "合同进行中" :
                                                                                                                                    fevent.equals("contract_finish") || fevent.equals("contract_service") ? "合同结束" :
                                                                                                                                            fevent.equals("contract_dispute") ? "合同争议中" :
                                                                                                                                                    fevent.equals("job_close") ? "已关闭" :
                                                                                                                                                            fevent.equals("hosted") ? "委托平台" :
                                                                                                                                                                    fevent.equals("proposal_view") ? "被查看" :
                                                                                                                                                                            fevent.equals("contract_hosted") ? "派单项目" : "未知状态";

        }
    }
}
