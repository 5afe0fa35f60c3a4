/*
 * Holds the fields of a contract payment on top of BaseBean: the contract id, the payment method
 * (dtype), a margin amount and the gateway trade number. The class is Serializable so it can go
 * through Java serialization.
 */
package com.ixtevan.tt.retrofit.model.clouderwoek;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

import java.io.Serializable;

public class ContractPostBean extends BaseBean implements Serializable {
       /*
    trade_no 交易号，类似于订单号，在对应的支付网关查询
    dtype 支付方式
    */

    private String contract_id;
    private String dtype;
    /**
     * margin is a double, so amounts carry binary floating-point rounding, and it reads 0.0 when
     * never set.
     */
    private double margin;
    private String trade_no;

    public double getMargin() {
        return margin;
    }

    public void setMargin(double margin) {
        this.margin = margin;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public String getDtype() {
        return dtype;
    }

    public void setDtype(String dtype) {
        this.dtype = dtype;
    }
}
