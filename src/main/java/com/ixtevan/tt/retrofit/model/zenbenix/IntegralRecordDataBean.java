/*
 * Response model holding a list of monthly groups, each with a month label, a total and a list of
 * dated entries that carry a score and a text.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class IntegralRecordDataBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One month's group; total and the details list are separate fields, so nothing here keeps
     * total equal to the sum of the detail scores.
     */
    public static class ResultBean implements Serializable {

        private String month;
        private int total;
        private List<ResultBean.DetailsBean> details;

        public String getMonth() {
            return month;
        }

        public int getTotal() {
            return total;
        }

        public List<ResultBean.DetailsBean> getDetails() {
            return details;
        }

        /**
         * A single dated entry inside a month, with an int score and a free-text label.
         */
        public static class DetailsBean implements Serializable {

            private String date;
            private int score;
            private String text;

            public String getDate() {
                return date;
            }

            public int getScore() {
                return score;
            }

            public String getText() {
                return text;
            }
        }
    }
}
