/*
 * Generic callback: success with a typed result, failure, or timeout.
 */
package com.ixtevan.im.imservice.callback;

public interface IMListener<T> {

    void onSuccess(T t);

    void onFaild();

    void onTimeout();


}
