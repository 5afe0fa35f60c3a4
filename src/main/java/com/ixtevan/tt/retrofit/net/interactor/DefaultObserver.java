/*
 * Callback pair that receives either a decoded response or a failure code with its message.
 */
package com.ixtevan.tt.retrofit.net.interactor;

public interface DefaultObserver<T> {
    void onSuccess(T obj);

    void onFail(int code, String message);
}
