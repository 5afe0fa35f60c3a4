/*
 * Holds seven int counters directly on the bean, with no nested wrapper, each behind a plain
 * getter and setter that store and return the value unchanged.
 */
package com.ixtevan.im.activity.company.mode.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class TaskDaiBanInfoBean extends BaseBean{

    /**
     * Every counter is a primitive int, so a count that was never set reads as 0. No setter
     * rejects negative values, and the accessors keep the underscore names as they stand, such as
     * getDay_count.
     */
    private int task;
    private int req;
    private int bug;
    private int risk;
    private int day_count;
    private int week_count;
    private int delay_count;

    public int getTask() {
        return task;
    }

    public void setTask(int task) {
        this.task = task;
    }

    public int getReq() {
        return req;
    }

    public void setReq(int req) {
        this.req = req;
    }

    public int getBug() {
        return bug;
    }

    public void setBug(int bug) {
        this.bug = bug;
    }

    public int getRisk() {
        return risk;
    }

    public void setRisk(int risk) {
        this.risk = risk;
    }

    public int getDay_count() {
        return day_count;
    }

    public void setDay_count(int day_count) {
        this.day_count = day_count;
    }

    public int getWeek_count() {
        return week_count;
    }

    public void setWeek_count(int week_count) {
        this.week_count = week_count;
    }

    public int getDelay_count() {
        return delay_count;
    }

    public void setDelay_count(int delay_count) {
        this.delay_count = delay_count;
    }
}
