/*
 * Extends BaseBean with data read by Gson: three int counts under the JSON keys "3", "7" and "15",
 * three matching booleans, a checkin string and a nested LastBean with score, period and days.
 * Nothing in the class links each int to its boolean; they are set independently.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.google.gson.annotations.SerializedName;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

import java.io.Serializable;

public class CheckinBean extends BaseBean implements Serializable {

    @SerializedName("15")
    private int _$15;
    @SerializedName("3")
    private int _$3;
    @SerializedName("7")
    private int _$7;

    private String checkin;
    private LastBean last;
    /**
     * is_3, is_7 and is_15 get isIs_ getters; unset they read false regardless of the matching
     * count.
     */
    private boolean is_3;
    private boolean is_7;
    private boolean is_15;

    public int get_$3() {
        return _$3;
    }

    public void set_$3(int _$3) {
        this._$3 = _$3;
    }

    public int get_$7() {
        return _$7;
    }

    public void set_$7(int _$7) {
        this._$7 = _$7;
    }

    public int get_$15() {
        return _$15;
    }

    public void set_$15(int _$15) {
        this._$15 = _$15;
    }

    public boolean isIs_3() {
        return is_3;
    }

    public void setIs_3(boolean is_3) {
        this.is_3 = is_3;
    }

    public boolean isIs_7() {
        return is_7;
    }

    public void setIs_7(boolean is_7) {
        this.is_7 = is_7;
    }

    public boolean isIs_15() {
        return is_15;
    }

    public void setIs_15(boolean is_15) {
        this.is_15 = is_15;
    }

    public String getCheckin() {
        return checkin;
    }

    public void setCheckin(String checkin) {
        this.checkin = checkin;
    }

    public LastBean getLast() {
        return last;
    }

    public void setLast(LastBean last) {
        this.last = last;
    }

    /**
     * Plain nested holder whose three ints read 0 until set; getLast returns null when no LastBean
     * was set.
     */
    public static class LastBean {

        private int score;
        private int period;
        private int days;

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getPeriod() {
            return period;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }
    }

}
