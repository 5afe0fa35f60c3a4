/*
 * Models a paged shop order list response: result holds a ShopOrderBean with a total count and a
 * data list of ShopOrderData rows. Each row carries the order status, fees, payment time, shop and
 * sale fields as plain values that getters and setters pass through unchanged. The nested types
 * are inner classes, not static ones, so hand-built instances need an enclosing instance, as in
 * listBean.new ShopOrderBean().
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

import java.util.List;

/**
 * 描述 店铺订单列表
 */
public class ShopOrderListBean extends BaseBean {
    private ShopOrderBean result;

    public ShopOrderBean getResult() {
        return result;
    }

    public void setResult(ShopOrderBean result) {
        this.result = result;
    }

    public class ShopOrderBean {
        /**
         * This is stored as given; nothing here ties it to data.size().
         */
        private int total;
        /**
         * This stays null until it is set or deserialized, so code that iterates it needs a null
         * check first.
         */
        private List<ShopOrderData> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ShopOrderData> getData() {
            return data;
        }

        public void setData(List<ShopOrderData> data) {
            this.data = data;
        }

        /**
         * One order row of the list; its fields are filled only by setters or deserialization.
         */
        public class ShopOrderData {
            private String tid;   //订单ID
            /**
             * The status is kept as a raw string. The codes listed in its comment are never
             * checked, so any other value passes through unchanged.
             */
            private String status; //拍下未付款	WAIT_BUYER_PAY	等待卖家发货	WAIT_SELLER_SEND_GOODS	等待买家确认收货	WAIT_BUYER_CONFIRM_GOODS	交易成功	TRADE_FINISHED	交易关闭	TRADE_CLOSED
            private String title; //店铺名称
            private Integer sale_count;  //支付子订单数量
            /**
             * payment, post_fee, discount_fee and total_fee are separate primitive longs. Each
             * reads 0 when absent, and none of them is computed from the others here.
             */
            private long payment; //实付金额
            private long post_fee; //运费
            private long discount_fee;//优惠
            private long total_fee;//实际支付
            private String pay_time; //交易付款时间
            private String uuid;
            private String ecommerce_uuid;
            private String ecommerce_logo;
            /**
             * This is boxed, so it may be null, and unboxing it for a switch or an int comparison
             * then throws NullPointerException.
             */
            private Integer sale_type; //1-今日单2-昨日单 3-本周单4-加速月5-昨日单6-上周完结
            /**
             * This is a primitive, so it is false when absent; it is read through isFlag.
             */
            private boolean flag; //同时达标
            private String shop_uuid;
            /**
             * This is a String, unlike the Integer sale_count, so numeric use needs parsing. For
             * example, Integer.parseInt("3") gives 3, while a null or non-numeric value throws
             * NumberFormatException.
             */
            private String sale_num;

            public String getSale_num() {
                return sale_num;
            }

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
            }

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }

            public boolean isFlag() {
                return flag;
            }

            public void setFlag(boolean flag) {
                this.flag = flag;
            }

            public String getShop_uuid() {
                return shop_uuid;
            }

            public void setShop_uuid(String shop_uuid) {
                this.shop_uuid = shop_uuid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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

            public long getPost_fee() {
                return post_fee;
            }

            public void setPost_fee(long post_fee) {
                this.post_fee = post_fee;
            }

            public long getDiscount_fee() {
                return discount_fee;
            }

            public void setDiscount_fee(long discount_fee) {
                this.discount_fee = discount_fee;
            }

            public long getTotal_fee() {
                return total_fee;
            }

            public void setTotal_fee(long total_fee) {
                this.total_fee = total_fee;
            }

            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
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

            public Integer getSale_type() {
                return sale_type;
            }

            public void setSale_type(Integer sale_type) {
                this.sale_type = sale_type;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
