/*
 * Wraps a single result object of six integer counters beneath the shared BaseBean parent, exposed
 * only through plain getters and setters with no derived values.
 */
package com.ixtevan.tt.retrofit.model.integral;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class IntegralBehaviorsBean extends BaseBean {

    /**
     * Null until set, so callers must check it before reading any counter.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * A static nested class, so it can be created without an enclosing IntegralBehaviorsBean
     * instance.
     */
    public static class ResultEntity {
        /**
         * All six counters are primitive ints, so a missing value reads as 0 and each is capped at
         * 2147483647; no method sums, compares or validates them.
         */
        private int company_score_week_top;
        private int medal_count;
        private int monitor_week_top;
        private int monitor_day_top;
        private int create_task;
        private int finish_task;

        public int getFinish_task() {
            return finish_task;
        }

        public void setFinish_task(int finish_task) {
            this.finish_task = finish_task;
        }

        public int getCreate_task() {
            return create_task;
        }

        public void setCreate_task(int create_task) {
            this.create_task = create_task;
        }


        public int getMonitor_week_top() {
            return monitor_week_top;
        }

        public void setMonitor_week_top(int monitor_week_top) {
            this.monitor_week_top = monitor_week_top;
        }

        public int getMonitor_day_top() {
            return monitor_day_top;
        }

        public void setMonitor_day_top(int monitor_day_top) {
            this.monitor_day_top = monitor_day_top;
        }

        public int getCompany_score_week_top() {
            return company_score_week_top;
        }

        public void setCompany_score_week_top(int company_score_week_top) {
            this.company_score_week_top = company_score_week_top;
        }

        public int getMedal_count() {
            return medal_count;
        }

        public void setMedal_count(int medal_count) {
            this.medal_count = medal_count;
        }
    }
}
