/*
 * Holds a result with a total and a list of StockSnapshopListBean items. Unlike the snapshot
 * response, the list sits directly in data, with no inner wrapper object.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class StockWarningResultBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        private int total;
        private List<StockSnapshopListBean> data;

        public int getTotal() {
            return total;
        }

        public List<StockSnapshopListBean> getData() {
            return data;
        }
    }
}
