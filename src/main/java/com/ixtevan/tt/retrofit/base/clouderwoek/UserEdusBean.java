/*
 * Describes one education entry: start_at and end_at strings, school, degree, area and an integer
 * id, plus an end flag with a setter.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import java.io.Serializable;

public class UserEdusBean implements Serializable {

    /**
     * The only mutable field; defaults to false and is changed only through setEnd.
     */
    private boolean end;
    private String start_at;
    private String end_at;
    private String school;
    private String degree;
    private String area;
    private int id;

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public String getStart_at() {
        return start_at;
    }

    public String getEnd_at() {
        return end_at;
    }

    public String getSchool() {
        return school;
    }

    public String getDegree() {
        return degree;
    }

    public String getArea() {
        return area;
    }

    public int getId() {
        return id;
    }
}
