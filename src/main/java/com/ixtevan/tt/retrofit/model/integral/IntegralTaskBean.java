/*
 * Lists task entries, each with a detail text, a bonus score, a finish code, a rate text and a
 * task flag, all read-only.
 */
package com.ixtevan.tt.retrofit.model.integral;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class IntegralTaskBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        private String detail;
        /**
         * bonus_score and rate are Strings while finish is an int, so only finish can be compared
         * numerically without parsing.
         */
        private String bonus_score;
        private int finish;
        private String rate;
        private boolean task;

        public String getDetail() {
            return detail;
        }

        public String getBonus_score() {
            return bonus_score;
        }

        public int getFinish() {
            return finish;
        }

        public String getRate() {
            return rate;
        }

        public boolean isTask() {
            return task;
        }
    }
}
