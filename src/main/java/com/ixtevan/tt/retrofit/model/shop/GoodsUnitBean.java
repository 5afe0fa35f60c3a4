/*
 * BaseBean subclass whose result holds a list of unit entries, each a name and an id kept as
 * Strings; only the name can be changed after creation.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class GoodsUnitBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        /**
         * ResultBean.DataBean names the nested class below; inside ResultBean the short name
         * DataBean would resolve to the same type.
         */
        private List<ResultBean.DataBean> data;

        public List<ResultBean.DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable {

            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }
        }
    }
}
