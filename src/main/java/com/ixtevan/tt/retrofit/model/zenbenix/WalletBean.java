/*
 * Wallet summary that extends BaseBean. It holds two payment-account strings, four double amounts
 * (frozen, margin, withdrawable, total income), the margin again as a string, a first-of-month
 * flag and a card count. Fields are only stored and returned, with no arithmetic or checks between
 * them.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class WalletBean extends BaseBean {

    private String                       alipay;              // 支付宝
    /**
     * Kept apart from the double margin; nothing here keeps the two in step.
     */
    private String                       margin_str;              // 保证金（string形式）
    private String                       alipay_com;             // 支付宝组织
    private double                       freeze;              // 冻结金额
    /**
     * Amounts are doubles, so any rounding or display formatting is left to callers.
     */
    private double                       margin;              // 保证金额
    private double                       withdraw;              // 可提现额度
    private double                       income;              // 总收益
    /**
     * The getter is named isIs_month_first because the JavaBean is-prefix is added to the field
     * name as written.
     */
    private boolean                      is_month_first;              // 是否第一次
    /**
     * Starts at 0 when unset, like every numeric field here.
     */
    private int                          card_count;


    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getMargin_str() {
        return margin_str;
    }

    public void setMargin_str(String margin_str) {
        this.margin_str = margin_str;
    }

    public String getAlipay_com() {
        return alipay_com;
    }

    public void setAlipay_com(String alipay_com) {
        this.alipay_com = alipay_com;
    }

    public double getFreeze() {
        return freeze;
    }

    public void setFreeze(double freeze) {
        this.freeze = freeze;
    }

    public double getMargin() {
        return margin;
    }

    public void setMargin(double margin) {
        this.margin = margin;
    }

    public double getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(double withdraw) {
        this.withdraw = withdraw;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public boolean isIs_month_first() {
        return is_month_first;
    }

    public void setIs_month_first(boolean is_month_first) {
        this.is_month_first = is_month_first;
    }

    public int getCard_count() {
        return card_count;
    }

    public void setCard_count(int card_count) {
        this.card_count = card_count;
    }
}
