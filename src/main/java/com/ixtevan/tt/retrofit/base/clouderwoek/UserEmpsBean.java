/*
 * Describes one employment entry: company, detail, title, start and end values, a working flag and
 * an id, plus end and start flags that have setters.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import java.io.Serializable;

public class UserEmpsBean implements Serializable {

    private boolean end;
    private boolean start;
    private String company;
    private String detail;
    private String start_at;
    /**
     * end_at is a long while start_at is a String, so the two bounds need different handling; an
     * unset end_at reads as 0.
     */
    private long end_at;
    private String title;
    private boolean working;
    private int id;

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public boolean isStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public String getCompany() {
        return company;
    }

    public String getDetail() {
        return detail;
    }

    public String getStart_at() {
        return start_at;
    }

    public long getEnd_at() {
        return end_at;
    }

    public String getTitle() {
        return title;
    }

    public boolean isWorking() {
        return working;
    }

    public int getId() {
        return id;
    }
}
