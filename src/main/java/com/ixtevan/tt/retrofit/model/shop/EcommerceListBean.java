/*
 * Wraps a list of EcommercesBean entries, each with a name and a logo String, two levels down at
 * result.ecommerces. Check getResult() for null before reading the list.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class EcommerceListBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        private List<ResultBean.EcommercesBean> ecommerces;

        public List<ResultBean.EcommercesBean> getEcommerces() {
            return ecommerces;
        }

        public static class EcommercesBean implements Serializable {

            private String name;
            /**
             * Same logo field as the standalone EcommerceBean but a separate type, so one cannot
             * stand in for the other.
             */
            private String logo;

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }
        }
    }
}
