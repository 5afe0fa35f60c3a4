/*
 * Holds a list of account records under result, each with a balance, bank, account type, shop
 * name, card number, logo and numeric id; there are no setters, so callers only read these values.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class FundAccountBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        /**
         * Kept as a long, so the balance is a whole number with no fractional part.
         */
        private long balance;
        private String bank;
        private String account_type;
        private String shop_name;
        private String card_num;
        private String logo;
        private int id;

        public long getBalance() {
            return balance;
        }

        public String getBank() {
            return bank;
        }

        public String getAccount_type() {
            return account_type;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getCard_num() {
            return card_num;
        }

        public String getLogo() {
            return logo;
        }

        public int getId() {
            return id;
        }
    }
}
