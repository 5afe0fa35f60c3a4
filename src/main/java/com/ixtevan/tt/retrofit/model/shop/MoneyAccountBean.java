/*
 * BaseBean subclass whose result is a list of account entries with a bank, card number, shop name,
 * numeric id and an account type held as its own object. Every field except pickerViewText has a
 * setter, so entries can be built or edited in code.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class MoneyAccountBean extends BaseBean {

    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity implements Serializable {

        private String bank;
        private String card_num;
        /**
         * This is a nested object rather than the plain String used in FundAccountBean. Read its
         * text through getAccount_type().getValue(), which throws a NullPointerException when the
         * type object is null.
         */
        private AccountTypeBean account_type;
        private String shop_name;
        private int id;
        private String pickerViewText;

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getCard_num() {
            return card_num;
        }

        public void setCard_num(String card_num) {
            this.card_num = card_num;
        }

        public AccountTypeBean getAccount_type() {
            return account_type;
        }

        public void setAccount_type(AccountTypeBean account_type) {
            this.account_type = account_type;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPickerViewText() {
            return pickerViewText;
        }
    }

    /**
     * Holds one String value. It is declared at the outer level, so its name is
     * MoneyAccountBean.AccountTypeBean rather than a type nested inside ResultEntity.
     */
    public static class AccountTypeBean implements Serializable {

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
