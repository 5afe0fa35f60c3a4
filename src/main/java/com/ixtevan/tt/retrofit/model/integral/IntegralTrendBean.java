/*
 * One point of a trend series: a date kept as an unparsed String plus two int counts, task and
 * monitor, each 0 unless set; unlike the other integral beans it does not extend BaseBean.
 */
package com.ixtevan.tt.retrofit.model.integral;

public class IntegralTrendBean {

    private String date;
    private int task;
    private int monitor;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getTask() {
        return task;
    }

    public void setTask(int task) {
        this.task = task;
    }

    public int getMonitor() {
        return monitor;
    }

    public void setMonitor(int monitor) {
        this.monitor = monitor;
    }
}
