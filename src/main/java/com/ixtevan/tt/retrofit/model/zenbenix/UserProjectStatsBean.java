/*
 * Holds four user project statistics: three int counters and a completed-project amount kept as a
 * String. Values are stored exactly as given.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class UserProjectStatsBean extends BaseBean {

    /**
     * hit_count : 1
     * bit_count : 1
     * done_project_count : 0
     * done_project_amount : 0
     */
    private String done_project_amount;
    private int hit_count;
    private int bit_count;
    private int done_project_count;

    public int getHit_count() {
        return hit_count;
    }

    public void setHit_count(int hit_count) {
        this.hit_count = hit_count;
    }

    public int getBit_count() {
        return bit_count;
    }

    public void setBit_count(int bit_count) {
        this.bit_count = bit_count;
    }

    public int getDone_project_count() {
        return done_project_count;
    }

    public void setDone_project_count(int done_project_count) {
        this.done_project_count = done_project_count;
    }

    /**
     * Returns the amount as text rather than a number, so callers must parse it before doing
     * arithmetic and must handle null when it is absent.
     */
    public String getDone_project_amount() {
        return done_project_amount;
    }

    public void setDone_project_amount(String done_project_amount) {
        this.done_project_amount = done_project_amount;
    }
}
