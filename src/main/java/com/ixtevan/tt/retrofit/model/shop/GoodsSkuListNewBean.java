/*
 * BaseBean subclass for a page of GoodsSkuBean records: data holds the records and total is an int
 * count. The count is kept apart from the list's size, so the two need not match.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class GoodsSkuListNewBean extends BaseBean {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity implements Serializable {

        private List<GoodsSkuBean> data;
        private int total;

        public List<GoodsSkuBean> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }
    }
}
