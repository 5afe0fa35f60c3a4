/*
 * BaseBean subclass whose result holds a list of shops, each identified by shop_sn and named by
 * shop_name; both are Strings that can be set in code.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class ShopListBean extends BaseBean {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity implements Serializable {

        /**
         * ResultEntity.ShopsEntity refers to the nested class below; the list stays null if never
         * filled, so check it before iterating.
         */
        private List<ResultEntity.ShopsEntity> shops;

        public List<ResultEntity.ShopsEntity> getShops() {
            return shops;
        }

        public static class ShopsEntity implements Serializable {

            private String shop_sn;
            private String shop_name;

            public String getShop_sn() {
                return shop_sn;
            }

            public void setShop_sn(String shop_sn) {
                this.shop_sn = shop_sn;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }
        }
    }
}
