/*
 * Models a response whose payload is reached as result, then data, then list of
 * StockSnapshopListBean items, with total alongside. Each level is read-only here and may be null,
 * so callers walk it with a null check at every step.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class StockSnapshotResultBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        private int total;
        private ResultBean.DataBean data;

        public int getTotal() {
            return total;
        }

        public ResultBean.DataBean getData() {
            return data;
        }

        public static class DataBean implements Serializable {

            private List<StockSnapshopListBean> list;

            public List<StockSnapshopListBean> getList() {
                return list;
            }
        }
    }
}
