/*
 * Carries the balance figures freeze, margin, withdraw and income as doubles. Margin is also
 * available as a separate margin_str string, which no method derives from margin or keeps in step
 * with it. Alongside them sit alipay and alipay_com strings, a card_count and an is_month_first
 * flag, all with plain accessors.
 */
package com.ixtevan.tt.retrofit.model.clouderwoek;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class WalletBean extends BaseBean {

    /**
     * freeze : 0
     * margin : 0
     * withdraw : 0
     * income : 0
     * is_month_first : false
     */

    private double freeze;
    /**
     * Amounts are doubles, so arithmetic on them can carry binary rounding error; for example, 0.1
     * + 0.2 yields 0.30000000000000004.
     */
    private double margin;
    private String margin_str;
    private double withdraw;
    private double income;
    private boolean is_month_first;
    private String alipay;
    private String alipay_com;
    private int card_count;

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

    /**
     * The getter name keeps the field's is_ prefix, giving isIs_month_first.
     */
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
