/*
 * Alternative response envelope, not related to BaseBean by inheritance, holding a string code, an
 * integer error_code and two message strings, msg and message.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import java.io.Serializable;

public class BaseBeanTwo implements Serializable {

    /**
     * A String here, unlike the integer code in BaseBean, so compare it with equals rather than
     * ==.
     */
    private String code;
    private int error_code;
    private String msg;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
