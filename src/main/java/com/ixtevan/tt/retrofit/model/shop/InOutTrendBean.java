/*
 * BaseBean subclass whose result is a list of per-date entries, each pairing an income and an
 * expenditure with a date kept as a String.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class InOutTrendBean extends BaseBean {

    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity implements Serializable {

        /**
         * Both amounts are longs, so they hold whole numbers only.
         */
        private long income;
        private long expenditure;
        private String date;

        public long getIncome() {
            return income;
        }

        public long getExpenditure() {
            return expenditure;
        }

        public String getDate() {
            return date;
        }
    }
}
