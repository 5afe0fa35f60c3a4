/*
 * BaseBean subclass whose result pairs an int total with the GoodsSpuBean records in spus; total
 * is a separate field and is not derived from the list's size.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class GoodsSpuListBean extends BaseBean {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity implements Serializable {

        private int total;
        private List<GoodsSpuBean> spus;

        public int getTotal() {
            return total;
        }

        public List<GoodsSpuBean> getSpus() {
            return spus;
        }
    }
}
