/*
 * Holds a list of BankCardInfoBean cards on top of BaseBean.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BankCardInfoBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

import java.util.List;

public class MyBankBean extends BaseBean {

    /**
     * Stored and returned by reference, and null until set, so callers should check for null
     * before iterating.
     */
    private List<BankCardInfoBean> cards;


    public List<BankCardInfoBean> getCards() {
        return cards;
    }

    public void setCards(List<BankCardInfoBean> cards) {
        this.cards = cards;
    }


}
