package com.ixtevan.zenbenix.view.adapter.integral.adapter;

/**
 * One row of the points history. type is an IntegralRecordEnum value; month rows use month, total
 * and currentMonth, detail rows use date, text and score, line rows use nothing else.
 */
public class IntegralRecordBean {
    private int type;
    private String month;
    private int total;
    private boolean currentMonth;
    private String date;
    private String text;
    private int score;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
