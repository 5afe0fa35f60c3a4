/*
 * Describes a page of suppliers. ContentBean carries a total and a list of supplier entries, each
 * with id, name, phone and contact name as strings. ContentBean is passed as BaseBean's type
 * argument rather than declared as a field, so this class adds no member of its own.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class SupplierListBean extends BaseBean<SupplierListBean.ContentBean> {

    public static class ContentBean implements Serializable {

        private List<ContentBean.DataBean> data;
        private int total;

        public List<ContentBean.DataBean> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        public static class DataBean implements Serializable {

            private String supplierId;
            private String supplierName;
            private String phone;
            private String linkName;

            public String getSupplierId() {
                return supplierId;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public String getPhone() {
                return phone;
            }

            public String getLinkName() {
                return linkName;
            }
        }
    }
}
