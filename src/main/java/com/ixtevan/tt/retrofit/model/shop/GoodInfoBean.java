/*
 * Wraps a single goods record under result: name, category, brand, unit and place, up to three
 * image references, price, item number, counts of valid and invalid SKUs, and attribute groups
 * reused from SkuResultBean. The record is also a list item type for a multi-type adapter and is
 * Serializable, so it can be passed whole between components. Setters let callers rewrite only the
 * name, brand, unit, place and category id.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class GoodInfoBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements MultiItemEntity, Serializable {

        private String name;
        private String sys_category_name;
        private String brand_name;
        private String unit_name;
        private String place_name;
        /**
         * Kept as an int rather than a boolean; nothing here limits its values.
         */
        private int has_attr;
        private String headimage;
        private String secondimage;
        private String thirdimage;
        private int sys_category_id;
        /**
         * Each group is SkuResultBean's AttrGroupBean, which implements Serializable, as every
         * field must for Java serialization of this record to succeed.
         */
        private List<SkuResultBean.ResultBean.AttrGroupBean> attr_group;
        private String id;
        /**
         * An int here, while SkuListBean keeps retail_price as a String, so moving a price between
         * the two needs conversion.
         */
        private int retail_price;
        private String item_no;
        /**
         * Both counts are Strings, so arithmetic on them needs parsing first.
         */
        private String valid_sku_total;
        private String invalid_sku_total;

        // header row of GoodsDetailInfoAdapter
        @Override
        public int getItemType() {
            // Differs from the 1 returned by SkuListBean.ResultBean, so code branching on item
            // type can tell the two kinds apart; such code must change along with this value.
            return 0;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSys_category_name() {
            return sys_category_name;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public String getPlace_name() {
            return place_name;
        }

        public void setPlace_name(String place_name) {
            this.place_name = place_name;
        }

        public int getHas_attr() {
            return has_attr;
        }

        public String getHeadimage() {
            return headimage;
        }

        public String getSecondimage() {
            return secondimage;
        }

        public String getThirdimage() {
            return thirdimage;
        }

        public int getSys_category_id() {
            return sys_category_id;
        }

        public void setSys_category_id(int sys_category_id) {
            this.sys_category_id = sys_category_id;
        }

        public List<SkuResultBean.ResultBean.AttrGroupBean> getAttr_group() {
            return attr_group;
        }

        public String getId() {
            return id;
        }

        public int getRetail_price() {
            return retail_price;
        }

        public String getItem_no() {
            return item_no;
        }

        public String getValid_sku_total() {
            return valid_sku_total;
        }

        public String getInvalid_sku_total() {
            return invalid_sku_total;
        }
    }
}
