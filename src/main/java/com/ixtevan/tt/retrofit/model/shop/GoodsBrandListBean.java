/*
 * BaseBean subclass whose result object carries a list of GoodsBrandInfoBean entries; each entry
 * is Serializable, so the whole result can be serialized with it.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class GoodsBrandListBean extends BaseBean {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity implements Serializable {

        private List<GoodsBrandInfoBean> data;

        public List<GoodsBrandInfoBean> getData() {
            return data;
        }

        public static class data implements Serializable {
        }
    }
}
