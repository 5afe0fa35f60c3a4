/*
 * Holds one record: text fields for detail, name, title, pattern, link and id, a start and end
 * time pair, and an end flag. Every field is read through getters, and only the end flag has a
 * setter.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import java.io.Serializable;

public class UserPfsBean implements Serializable {

    private String detail;
    private String name;
    private String title;
    private String pattern;
    private String link;
    /**
     * Both times are longs, so values beyond the int range fit without overflow.
     */
    private long start_at;
    private long end_at;
    private boolean end;
    private String id;

    public String getDetail() {
        return detail;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getPattern() {
        return pattern;
    }

    public String getLink() {
        return link;
    }

    public long getStart_at() {
        return start_at;
    }

    public long getEnd_at() {
        return end_at;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public String getId() {
        return id;
    }
}
