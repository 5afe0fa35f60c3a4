/*
 * Carries the fields of one bookkeeping record in Serializable form. It is either copied from an
 * AssetRecordsDetailsBean by the first constructor or built empty and filled through setters. The
 * copying constructor renames several values on the way: category becomes the categroy fields,
 * employee becomes the member fields, shop becomes shopName and default_shop becomes
 * accountShopName. Apart from that constructor, every method is a plain getter or setter over one
 * field.
 */
package com.ixtevan.tt.retrofit.model.shop;

import java.io.Serializable;

public class IntentBeanKeepAccounts implements Serializable {
    /**
     * Fixed so that a serialized instance can still be read back after compatible changes to this
     * class.
     */
    private static final long serialVersionUID = 1123630340366123158L;

    private int fee_type;
    private int categroyId;
    private String categroyIcon;
    private String categroyName;
    private int book_id;
    private int accountId;
    private String accountBankName;
    private String accountBankNum;
    /**
     * Kept as text; the copying constructor stores it without a sign.
     */
    private String amount;
    private String shopSn;
    private String shopName;
    private String memberUuid;
    private String memberName;
    private String remark;
    private String accountType;
    private String accountShopName;
    /**
     * A null source leaves every field at its default, 0 for the ints and null for the strings,
     * which matches the no-argument constructor.
     */
    public IntentBeanKeepAccounts(AssetRecordsDetailsBean bean) {
        if (bean == null){
            return;
        }
        // The four int fields copied here are fee_type, categroyId, accountId and book_id.
        this.fee_type = bean.getFee_type();
        this.categroyId = bean.getCategory_id();
        this.categroyIcon = bean.getCategory_icon();
        this.categroyName = bean.getCategory();
        this.accountBankName = bean.getAccount_bank();
        this.accountBankNum = bean.getAccount_card_num();
        this.accountId = bean.getAccount_id();
        // Math.abs drops the sign before the value becomes text. A source amount of -25 and one of
        // 25 therefore end up as the same string, and amount keeps no record of direction.
        this.amount = String.valueOf(Math.abs(bean.getAmount()));
        this.shopSn = bean.getShop_sn();
        this.shopName = bean.getShop();
        // The employee identifier goes into memberUuid and the employee name into memberName.
        this.memberUuid = bean.getEmployee_id();
        this.memberName = bean.getEmployee();
        this.remark = bean.getRemark();
        this.book_id = bean.getBook_id();
        this.accountType = bean.getAccount_type();
        // accountShopName comes from getDefault_shop, not from getShop, which fills shopName.
        this.accountShopName = bean.getDefault_shop();
    }

    public String getAccountShopName() {
        return accountShopName;
    }

    public void setAccountShopName(String accountShopName) {
        this.accountShopName = accountShopName;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    /**
     * Leaves all fields at their defaults for a caller to fill through setters.
     */
    public IntentBeanKeepAccounts() {
    }

    public String getAccountBankNum() {
        return accountBankNum;
    }

    public void setAccountBankNum(String accountBankNum) {
        this.accountBankNum = accountBankNum;
    }

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public int getFee_type() {
        return fee_type;
    }

    public void setFee_type(int fee_type) {
        this.fee_type = fee_type;
    }

    public int getCategroyId() {
        return categroyId;
    }

    public void setCategroyId(int categroyId) {
        this.categroyId = categroyId;
    }

    public String getCategroyIcon() {
        return categroyIcon;
    }

    public void setCategroyIcon(String categroyIcon) {
        this.categroyIcon = categroyIcon;
    }

    public String getCategroyName() {
        return categroyName;
    }

    public void setCategroyName(String categroyName) {
        this.categroyName = categroyName;
    }

    public String getAccountBankName() {
        return accountBankName;
    }

    public void setAccountBankName(String accountBankName) {
        this.accountBankName = accountBankName;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getShopSn() {
        return shopSn;
    }

    public void setShopSn(String shopSn) {
        this.shopSn = shopSn;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getMemberUuid() {
        return memberUuid;
    }

    public void setMemberUuid(String memberUuid) {
        this.memberUuid = memberUuid;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
