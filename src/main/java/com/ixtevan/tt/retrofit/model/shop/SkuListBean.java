/*
 * BaseBean subclass whose result is a list of SKU rows, each with a code, retail price, name,
 * attribute names, inventory bounds and an int status. Each row is also an item type for a
 * multi-type adapter.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class SkuListBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements MultiItemEntity, Serializable {

        private String code;
        /**
         * A String here, while GoodInfoBean keeps retail_price as an int.
         */
        private String retail_price;
        private String name;
        private String attr_names;
        private String inventory_min;
        private String inventory_max;
        private int status;

        // content row of GoodsDetailInfoAdapter
        @Override
        public int getItemType() {
            // Differs from the 0 returned by GoodInfoBean.ResultBean, so these rows can be told
            // apart from that record by item type.
            return 1;
        }

        public String getCode() {
            return code;
        }

        public String getRetail_price() {
            return retail_price;
        }

        public String getName() {
            return name;
        }

        public String getAttr_names() {
            return attr_names;
        }

        public String getInventory_min() {
            return inventory_min;
        }

        public String getInventory_max() {
            return inventory_max;
        }

        public int getStatus() {
            return status;
        }
    }
}
