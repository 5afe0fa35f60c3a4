package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;

public class SupplierListBean extends BaseBean {

    public static class ContentBean implements Serializable {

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
