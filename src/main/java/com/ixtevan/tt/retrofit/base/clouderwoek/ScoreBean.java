/*
 * Holds a BaseBean response listing score records, each with a name, creation time, integer status
 * and score.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import java.io.Serializable;
import java.util.List;

public class ScoreBean extends BaseBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean implements Serializable {

        private String name;
        private String create_at;
        private int status;
        /**
         * Score is a String here, unlike the int score in ScoreMonthBean, so totals need parsing.
         */
        private String score;

        public String getName() {
            return name;
        }

        public String getCreate_at() {
            return create_at;
        }

        public int getStatus() {
            return status;
        }

        public String getScore() {
            return score;
        }
    }
}
