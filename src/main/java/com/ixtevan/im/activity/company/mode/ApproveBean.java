/*
 * Models the approval-count response. The class passes ContentBean as BaseBean's type argument,
 * and ContentBean carries three integer counters with getters and setters.
 * CompanyApiBase.getUserApplyNumInfo declares this type as its response.
 */
package com.ixtevan.im.activity.company.mode;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class ApproveBean extends BaseBean<ApproveBean.ContentBean> {


    /**
     * The counters are primitive ints, so a counter that is never set reads as 0 rather than null.
     */
    public static class ContentBean {

        /**
         * urgentWaitApprovalNum : 0
         * waitApprovalNum : 4
         * recentApplyNum : 3
         */

        private int urgentWaitApprovalNum;
        private int waitApprovalNum;
        private int recentApplyNum;

        public int getUrgentWaitApprovalNum() {
            return urgentWaitApprovalNum;
        }

        public void setUrgentWaitApprovalNum(int urgentWaitApprovalNum) {
            this.urgentWaitApprovalNum = urgentWaitApprovalNum;
        }

        public int getWaitApprovalNum() {
            return waitApprovalNum;
        }

        public void setWaitApprovalNum(int waitApprovalNum) {
            this.waitApprovalNum = waitApprovalNum;
        }

        public int getRecentApplyNum() {
            return recentApplyNum;
        }

        public void setRecentApplyNum(int recentApplyNum) {
            this.recentApplyNum = recentApplyNum;
        }
    }
}
