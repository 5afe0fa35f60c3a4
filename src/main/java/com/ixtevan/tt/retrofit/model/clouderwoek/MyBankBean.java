/*
 * Wraps a response listing bank cards as BankCardInfoBean entries, on top of BaseBean; the sample
 * shows an empty list.
 */
package com.ixtevan.tt.retrofit.model.clouderwoek;

import com.ixtevan.tt.retrofit.base.clouderwoek.BankCardInfoBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

import java.util.List;

public class MyBankBean extends BaseBean {


    /**
     * cards : []
     * error_code : 0
     * msg : 成功
     */

    private List<BankCardInfoBean> cards;


    /**
     * Returns null rather than an empty list if cards was never set.
     */
    public List<BankCardInfoBean> getCards() {
        return cards;
    }

    public void setCards(List<BankCardInfoBean> cards) {
        this.cards = cards;
    }
}
