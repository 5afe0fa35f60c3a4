/*
 * Describes one asset record: a date, a category, an amount and a fee type, the account, shop and
 * employee it relates to, and a remark. It is read-only and does not extend BaseBean, and
 * AccountRecordsBean uses it as its list element type.
 */
package com.ixtevan.tt.retrofit.model.shop;

import java.io.Serializable;

public class AssetRecordsDetailsBean implements Serializable {

    private String date;
    private String category;
    /**
     * An int with no unit conversion here, and its sign or scale is not defined in this class.
     */
    private int amount;
    private int fee_type;
    private int category_id;
    private String category_icon;
    private String account_bank;
    private String account_card_num;
    /**
     * Ids mix types: account_id, category_id and book_id are ints, while employee_id is a String.
     */
    private int account_id;
    private String shop_sn;
    private String shop;
    private String employee_id;
    private String employee;
    private String remark;
    private int book_id;
    private String account_type;
    private String default_shop;

    public String getDate() {
        return date;
    }

    public String getCategory() {
        return category;
    }

    public int getAmount() {
        return amount;
    }

    public int getFee_type() {
        return fee_type;
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_icon() {
        return category_icon;
    }

    public String getAccount_bank() {
        return account_bank;
    }

    public String getAccount_card_num() {
        return account_card_num;
    }

    public int getAccount_id() {
        return account_id;
    }

    public String getShop_sn() {
        return shop_sn;
    }

    public String getShop() {
        return shop;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public String getEmployee() {
        return employee;
    }

    public String getRemark() {
        return remark;
    }

    public int getBook_id() {
        return book_id;
    }

    public String getAccount_type() {
        return account_type;
    }

    public String getDefault_shop() {
        return default_shop;
    }
}
