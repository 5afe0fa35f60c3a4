/*
 * Carries a set of link strings inside a nested ResultBean, which the outer bean holds in its
 * result field. Callers reach a link by calling getResult() and then the matching getter. The
 * result field is null until setResult runs, so that first call needs a null check before any link
 * is read. Each link is an independent String with no validation and a null default, and no method
 * builds, joins or checks the links.
 */
package com.ixtevan.im.activity.company.mode.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class MenusBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be created without an outer MenusBean instance. The outer bean only
     * keeps a reference to one, and setResult replaces that whole reference instead of merging
     * individual links.
     */
    public static class ResultBean {

        private String efficiencyworkLink;

        private String taskCountLink;
        private String taskOverTimeLink;

        public String getTaskCountLink() {
            return taskCountLink;
        }

        public void setTaskCountLink(String taskCountLink) {
            this.taskCountLink = taskCountLink;
        }

        public String getTaskOverTimeLink() {
            return taskOverTimeLink;
        }

        public void setTaskOverTimeLink(String taskOverTimeLink) {
            this.taskOverTimeLink = taskOverTimeLink;
        }

        public String getEfficiencyworkLink() {
            return efficiencyworkLink;
        }

        public void setEfficiencyworkLink(String efficiencyworkLink) {
            this.efficiencyworkLink = efficiencyworkLink;
        }

        /**
         * Declared after the first accessors, but field order has no effect in Java. These six
         * behave like the three above: each is null until its setter runs and is returned exactly
         * as stored.
         */
        private String recruitNewVitaelink;
        private String recruitWaitForFaceLink;
        private String recruitWaitForHireLink;
        private String recruitTodayFaceLink;
        private String okrTagetDetailLink;
        private String okrUuidDetailLink;

        public String getRecruitNewVitaelink() {
            return recruitNewVitaelink;
        }

        public void setRecruitNewVitaelink(String recruitNewVitaelink) {
            this.recruitNewVitaelink = recruitNewVitaelink;
        }

        public String getRecruitWaitForFaceLink() {
            return recruitWaitForFaceLink;
        }

        public void setRecruitWaitForFaceLink(String recruitWaitForFaceLink) {
            this.recruitWaitForFaceLink = recruitWaitForFaceLink;
        }

        public String getRecruitWaitForHireLink() {
            return recruitWaitForHireLink;
        }

        public void setRecruitWaitForHireLink(String recruitWaitForHireLink) {
            this.recruitWaitForHireLink = recruitWaitForHireLink;
        }

        public String getRecruitTodayFaceLink() {
            return recruitTodayFaceLink;
        }

        public void setRecruitTodayFaceLink(String recruitTodayFaceLink) {
            this.recruitTodayFaceLink = recruitTodayFaceLink;
        }

        public String getOkrTagetDetailLink() {
            return okrTagetDetailLink;
        }

        public void setOkrTagetDetailLink(String okrTagetDetailLink) {
            this.okrTagetDetailLink = okrTagetDetailLink;
        }

        public String getOkrUuidDetailLink() {
            return okrUuidDetailLink;
        }

        public void setOkrUuidDetailLink(String okrUuidDetailLink) {
            this.okrUuidDetailLink = okrUuidDetailLink;
        }
    }
}
