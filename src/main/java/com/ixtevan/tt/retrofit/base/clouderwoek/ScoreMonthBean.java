/*
 * Holds a BaseBean response listing monthly entries, each an integer score paired with a month
 * string.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import java.io.Serializable;
import java.util.List;

public class ScoreMonthBean extends BaseBean {

    private List<MonthsBean> months;

    public List<MonthsBean> getMonths() {
        return months;
    }

    public static class MonthsBean implements Serializable {

        /**
         * Defaults to 0 when never set.
         */
        private int score;
        private String month;

        public int getScore() {
            return score;
        }

        public String getMonth() {
            return month;
        }
    }
}
