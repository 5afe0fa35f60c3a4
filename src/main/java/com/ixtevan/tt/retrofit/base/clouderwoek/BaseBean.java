/*
 * Common response envelope: two integer codes, two message strings and a payload of type parameter
 * T, all readable and writable.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import java.io.Serializable;

/**
 * Subclasses here extend the raw type, so for them getContent returns Object and needs a cast.
 */
public class BaseBean<T> implements Serializable {

    private int error_code;
    private int code;
    private String msg;
    private String error_msg;
    /**
     * Its runtime type must itself be Serializable, or Java serialization of this bean throws
     * NotSerializableException.
     */
    private T content;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }
}
