/*
 * Wraps one nested StatBean that holds four int counts, each with its own getter and setter, on
 * top of BaseBeanTwo.
 */
package com.ixtevan.im.activity.company.mode.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;

public class ZhaoPinTongJiBean extends BaseBeanTwo {
    /**
     * Stays null unless setStat is called, so callers must check getStat() before reading any
     * count.
     */
    private StatBean stat;
    /**
     * Static nested class, so it can be created without an outer bean; each of its four ints reads
     * 0 until set.
     */
    public static class StatBean {
        private int post;
        private int interview;
        private int entry_wait;
        private int interview_today;
        public int getPost() { return post; }
        public void setPost(int post) { this.post = post; }
        public int getInterview() { return interview; }
        public void setInterview(int interview) { this.interview = interview; }
        public int getEntry_wait() { return entry_wait; }
        public void setEntry_wait(int entry_wait) { this.entry_wait = entry_wait; }
        public int getInterview_today() { return interview_today; }
        public void setInterview_today(int interview_today) { this.interview_today = interview_today; }
    }
    public StatBean getStat() { return stat; }
    public void setStat(StatBean stat) { this.stat = stat; }
}
