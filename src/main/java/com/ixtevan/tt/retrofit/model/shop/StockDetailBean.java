/*
 * BaseBean subclass for one stock record. Its header holds a serial number, supplier, operator,
 * times, quantities, money totals, paid amount, remark and an in or out type, and datas holds a
 * list of line items. Each line item gives the goods, brand, unit, SKU code, attributes, image and
 * spu id, with its quantity and total price. Every value except in_type is a String, so totals and
 * quantities need parsing before arithmetic.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class StockDetailBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        private List<ResultBean.DatasBean> datas;
        private String serial_number;
        /**
         * in_type is an int while out_type is a String, so the two cannot be compared the same
         * way.
         */
        private int in_type;
        private String supplier_name;
        private String oper_time;
        private String out_type;
        private String create_at;
        private String operator;
        /**
         * item_quantity and total_quantity are separate fields; neither is computed here from
         * datas, so they need not match its contents.
         */
        private String item_quantity;
        private String total_quantity;
        /**
         * total_pay, total_price and paid are kept exactly as given; no relation among them is
         * enforced here.
         */
        private String total_pay;
        private String total_price;
        private String paid;
        private String remark;

        public List<ResultBean.DatasBean> getDatas() {
            return datas;
        }

        public String getSerial_number() {
            return serial_number;
        }

        public int getIn_type() {
            return in_type;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public String getOper_time() {
            return oper_time;
        }

        public String getOut_type() {
            return out_type;
        }

        public String getCreate_at() {
            return create_at;
        }

        public String getOperator() {
            return operator;
        }

        public String getItem_quantity() {
            return item_quantity;
        }

        public String getTotal_quantity() {
            return total_quantity;
        }

        public String getTotal_pay() {
            return total_pay;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getPaid() {
            return paid;
        }

        public String getRemark() {
            return remark;
        }

        public static class DatasBean implements Serializable {

            private String goods_name;
            private String brand_name;
            private String unit_name;
            private String quantity;
            private String sku_code;
            private String attr_names;
            /**
             * The line total is a String and is not computed here from quantity or from any unit
             * price.
             */
            private String total_price;
            private String head_image;
            private String spu_id;

            public String getGoods_name() {
                return goods_name;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public String getUnit_name() {
                return unit_name;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getSku_code() {
                return sku_code;
            }

            public String getAttr_names() {
                return attr_names;
            }

            public String getTotal_price() {
                return total_price;
            }

            public String getHead_image() {
                return head_image;
            }

            public String getSpu_id() {
                return spu_id;
            }
        }
    }
}
