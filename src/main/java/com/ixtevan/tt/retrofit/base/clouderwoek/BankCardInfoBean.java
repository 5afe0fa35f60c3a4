/*
 * Holds a card number and bank name as strings plus an integer card_id, exposed through getters
 * only with no setters.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import java.io.Serializable;

public class BankCardInfoBean implements Serializable {

    private String card_no;
    private String bank;
    private int card_id;

    public String getCard_no() {
        return card_no;
    }

    public String getBank() {
        return bank;
    }

    public int getCard_id() {
        return card_id;
    }
}
