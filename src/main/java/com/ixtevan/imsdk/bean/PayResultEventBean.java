/*
 * Event holder for a payment result: method, error code and error message, held in public fields
 * set by the constructor.
 */
package com.ixtevan.imsdk.bean;

public class PayResultEventBean {
    public int pay_method;
    public int pay_err_code;
    public String pay_err_msg;

    public PayResultEventBean(int pay_method, int pay_err_code, String pay_err_msg) {
        this.pay_method = pay_method;
        this.pay_err_code = pay_err_code;
        this.pay_err_msg = pay_err_msg;
    }
}
