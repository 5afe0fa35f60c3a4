/*
 * Extends BaseBeanTwo and adds one result object holding four integer counters, with plain
 * accessors and no logic.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

public class OkrTodoCountBean extends BaseBeanTwo {

    /**
     * result : {"split":0,"target":0,"kr":0,"task":0,"wait":0,"audit":0}
     */

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Only target, kr, task and audit are fields here. Other keys in the result example, such as
     * split and wait, have nowhere to be stored.
     */
    public static class ResultBean {
        /**
         * target : 0
         * kr : 0
         * task : 0
         * audit : 0
         */


        private int target;
        private int kr;
        private int task;
        private int audit;

        public int getTarget() {
            return target;
        }

        public void setTarget(int target) {
            this.target = target;
        }

        public int getKr() {
            return kr;
        }

        public void setKr(int kr) {
            this.kr = kr;
        }

        public int getTask() {
            return task;
        }

        public void setTask(int task) {
            this.task = task;
        }

        public int getAudit() {
            return audit;
        }

        public void setAudit(int audit) {
            this.audit = audit;
        }
    }
}
