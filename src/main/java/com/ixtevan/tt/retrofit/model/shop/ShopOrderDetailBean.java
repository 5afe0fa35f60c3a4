/*
 * Models the detail response for one shop order: result holds a ShopOrderDetailResult with
 * payment, staff, shop and sale fields plus a list of OrderInfo line items. Both nested types are
 * inner classes, not static ones, so building one by hand needs an enclosing instance, as in
 * detailBean.new ShopOrderDetailResult(). Data comes in through deserialization or setters and
 * goes out through getters, and no method computes or checks a value.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 描述 店铺订单详情
 */
public class ShopOrderDetailBean extends BaseBean {
    /**
     * This stays null until it is set or deserialized, so callers should check it before reading
     * the detail.
     */
    private ShopOrderDetailResult result;

    public ShopOrderDetailResult getResult() {
        return result;
    }

    public void setResult(ShopOrderDetailResult result) {
        this.result = result;
    }

    public class ShopOrderDetailResult {
        private String tid; //订单ID
        private String pay_time; //交易付款时间
        /**
         * This is boxed, so it can be null when absent, and unboxing a null into an int throws
         * NullPointerException.
         */
        private Integer sale_count;  //支付子订单数量
        /**
         * This is a primitive long, so a missing value reads as 0. Unlike OrderInfo.price, which
         * is a BigDecimal, it holds a whole number.
         */
        private long payment; //实付金额
        private String employee_uuid;//业务员ID
        private String employee_name;//业务员名称
        private String ecommerce_uuid;
        private String ecommerce_logo;
        private String shop_uuid;
        private Integer sale_type;
        /**
         * This is a primitive, so it is false when absent. The Boolean and boolean accessor pairs
         * below all read and write this one field.
         */
        private boolean flag; //同时达标
        private String title;
        private List<OrderInfo> orders;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public Integer getSale_count() {
            return sale_count;
        }

        public void setSale_count(Integer sale_count) {
            this.sale_count = sale_count;
        }

        public long getPayment() {
            return payment;
        }

        public void setPayment(long payment) {
            this.payment = payment;
        }

        public String getEmployee_uuid() {
            return employee_uuid;
        }

        public void setEmployee_uuid(String employee_uuid) {
            this.employee_uuid = employee_uuid;
        }

        public String getEmployee_name() {
            return employee_name;
        }

        public void setEmployee_name(String employee_name) {
            this.employee_name = employee_name;
        }

        public String getEcommerce_uuid() {
            return ecommerce_uuid;
        }

        public void setEcommerce_uuid(String ecommerce_uuid) {
            this.ecommerce_uuid = ecommerce_uuid;
        }

        public String getEcommerce_logo() {
            return ecommerce_logo;
        }

        public void setEcommerce_logo(String ecommerce_logo) {
            this.ecommerce_logo = ecommerce_logo;
        }

        public String getShop_uuid() {
            return shop_uuid;
        }

        public void setShop_uuid(String shop_uuid) {
            this.shop_uuid = shop_uuid;
        }

        public Integer getSale_type() {
            return sale_type;
        }

        public void setSale_type(Integer sale_type) {
            this.sale_type = sale_type;
        }

        /**
         * Boxes the primitive field, so it never returns null.
         */
        public Boolean getFlag() {
            return flag;
        }

        /**
         * Passing null throws NullPointerException when the value is unboxed into the primitive
         * field.
         */
        public void setFlag(Boolean flag) {
            this.flag = flag;
        }

        public boolean isFlag() {
            return flag;
        }


        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * The accessors are named getOrder and setOrder while the field is named orders;
         * field-based mappers such as Gson bind the JSON key orders, not order.
         */
        public List<OrderInfo> getOrder() {
            return orders;
        }

        public void setOrder(List<OrderInfo> orders) {
            this.orders = orders;
        }

        /**
         * One purchased item of the order. Because price is a BigDecimal and num is a boxed
         * Integer, either may be null when it is not supplied.
         */
        public class OrderInfo {
            private String pic_path;
            private String outer_sku_id;
            private String title;
            private String sku_properties_name;
            /**
             * BigDecimal keeps decimal digits exactly: 19.90 stays 19.90 instead of becoming a
             * binary double approximation.
             */
            private BigDecimal price;
            private Integer num;

            public String getPic_path() {
                return pic_path;
            }

            public void setPic_path(String pic_path) {
                this.pic_path = pic_path;
            }

            public String getOuter_sku_id() {
                return outer_sku_id;
            }

            public void setOuter_sku_id(String outer_sku_id) {
                this.outer_sku_id = outer_sku_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSku_properties_name() {
                return sku_properties_name;
            }

            public void setSku_properties_name(String sku_properties_name) {
                this.sku_properties_name = sku_properties_name;
            }

            public BigDecimal getPrice() {
                return price;
            }

            public void setPrice(BigDecimal price) {
                this.price = price;
            }

            public Integer getNum() {
                return num;
            }

            public void setNum(Integer num) {
                this.num = num;
            }
        }
    }
}
