/*
 * Holds a list of AssetRecordsDetailsBean entries under result, along with int total, income and
 * expenditure values.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class AccountRecordsBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        private List<AssetRecordsDetailsBean> data;
        /**
         * These three ints are stored as given rather than computed from data, so they can
         * disagree with the listed entries.
         */
        private int total;
        private int income;
        private int expenditure;

        public List<AssetRecordsDetailsBean> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        public int getIncome() {
            return income;
        }

        public int getExpenditure() {
            return expenditure;
        }
    }
}
