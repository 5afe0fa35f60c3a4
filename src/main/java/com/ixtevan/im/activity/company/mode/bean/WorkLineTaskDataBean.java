/*
 * Holds four integer counts: undone, day_count, week_count and delay_count. Each has a getter and
 * setter, and the class adds them to whatever BaseBeanTwo carries.
 */
package com.ixtevan.im.activity.company.mode.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;

public class WorkLineTaskDataBean extends BaseBeanTwo {
    /**
     * Like every int field in this class, this reads 0 until set, so a missing count cannot be
     * told apart from a real zero.
     */
    private int undone;
    private int day_count;
    private int week_count;
    private int delay_count;
    public int getUndone() { return undone; }
    public void setUndone(int undone) { this.undone = undone; }
    public int getDay_count() { return day_count; }
    public void setDay_count(int day_count) { this.day_count = day_count; }
    public int getWeek_count() { return week_count; }
    public void setWeek_count(int week_count) { this.week_count = week_count; }
    public int getDelay_count() { return delay_count; }
    public void setDelay_count(int delay_count) { this.delay_count = delay_count; }
}
