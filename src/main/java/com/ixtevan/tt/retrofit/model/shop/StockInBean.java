/*
 * BaseBean subclass for a page of StockInOrOutBean records with an int total; its shape matches
 * StockOutBean, but the two are separate types.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class StockInBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        private List<StockInOrOutBean> data;
        private int total;

        public List<StockInOrOutBean> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }
    }
}
