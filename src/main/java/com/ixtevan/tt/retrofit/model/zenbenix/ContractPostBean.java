/*
 * Extends BaseBean and implements Serializable, holding four fields, each with a getter and
 * setter.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

import java.io.Serializable;

public class ContractPostBean extends BaseBean implements Serializable {
     /**
      * A double that reads 0.0 when unset, so a zero value and a never-set one look the same.
      */
     private double margin;//保证金

     private String trade_no;
     /**
      * contract_id is a String here, as in CarryMenuBean.DataBean, so values can pass between them
      * without conversion.
      */
     private String contract_id;
     private String dtype;//付款类型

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
