/*
 * Groups fund accounts under result into two lists, cash and eAccount, which share the CashBean
 * entry type. Most CashBean fields have setters, so callers can adjust entries in place, while
 * logo can only be read.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class FundAccountAllBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        private List<ResultBean.CashBean> cash;
        private List<ResultBean.CashBean> eAccount;

        public List<ResultBean.CashBean> getCash() {
            return cash;
        }

        /**
         * The getter keeps the lowercase e of eAccount, giving geteAccount.
         */
        public List<ResultBean.CashBean> geteAccount() {
            return eAccount;
        }

        public static class CashBean implements Serializable {

            private String name;
            private String desc;
            /**
             * An int set through setLogoRes, beside the String logo. Nothing here picks between
             * them, so the caller decides which one to show.
             */
            private int logoRes;
            private String account_type;
            private String logo;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getLogoRes() {
                return logoRes;
            }

            public void setLogoRes(int logoRes) {
                this.logoRes = logoRes;
            }

            public String getAccount_type() {
                return account_type;
            }

            public void setAccount_type(String account_type) {
                this.account_type = account_type;
            }

            public String getLogo() {
                return logo;
            }
        }
    }
}
