/*
 * Adapts an RxJava stream of response beans to a DefaultObserver callback, turning each emission
 * or error into at most one onSuccess or onFail call, or into a token-expiry broadcast. onNext
 * checks the bean type. BaseBean and BaseBeanTwo carry status codes that decide success, a silent
 * drop, an RxBus "Token_Error_Tag" post, or failure, and any other type goes straight to
 * onSuccess. onError maps common network exceptions to a user-facing message and reports code -1.
 * Both paths hide the shared progress dialog first, and toasts appear only when isToast was set at
 * construction.
 */
package com.ixtevan.tt.retrofit.net.interactor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.hwangjr.rxbus.RxBus;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.net.errorcode.ErrorCode;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public class DefaultSubscriber<T> extends DisposableObserver<T> {


    /**
     * Receives the results. Null is tolerated: onNext and onError then skip the callback.
     */
    private DefaultObserver<T> retrofitInterfece;
    private Context context;
    /**
     * When true, failure messages are also shown as toasts. The two-argument constructor leaves it
     * false.
     */
    private boolean isToast;

    public DefaultSubscriber(DefaultObserver<T> retrofitInterfece, Context context) {
        this.retrofitInterfece = retrofitInterfece;
        this.context = context;
        this.isToast = false;
    }

    public DefaultSubscriber(DefaultObserver<T> retrofitInterfece, Context context, boolean isToast) {
        this.retrofitInterfece = retrofitInterfece;
        this.context = context;
        this.isToast = isToast;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        // Default message, kept when the throwable matches none of the exception types below.
        String error = "网络通讯异常，请稍后再试";

        try {
            MyProgressUtil.hideProgress();
            e.printStackTrace();
            Log.e("网络请求失败的原因----", String.valueOf(e.getMessage()));

            //网络错误处理
            if (e instanceof UnknownHostException || e instanceof ConnectException) {
                error = "网络连接失败,请检查网络设置";
            } else if (e instanceof JsonParseException || e instanceof JSONException) {
                error = "解析错误";
            } else if (e instanceof SocketTimeoutException) {
                error = "网络请求超时";
            }

            if (isToast) {
                ToastUtils.showToast(error);
            }
        } catch (Exception err) {
            e.printStackTrace();
        } finally {
            // Runs in finally so the observer hears of the failure even if hiding the dialog,
            // logging or the toast throws. Transport-level errors are reported with code -1.
            if (retrofitInterfece != null) {
                retrofitInterfece.onFail(-1, error);
            }
        }
    }

    @Override
    public void onNext(T baseBean) {
        MyProgressUtil.hideProgress();
        // The dialog is hidden before this check, so it closes even when there is no observer.
        if (retrofitInterfece == null) {
            return;
        }
        try {
            if (baseBean instanceof BaseBean) {
                int errorCode = ((BaseBean) baseBean).getError_code();
                // Counts as success if error_code is 0 or 10000, or if getCode() is 0 whatever
                // error_code is. For example, error_code 5 with code 0 still goes to onSuccess.
                if (errorCode == 0 || errorCode == 10000 || ((BaseBean) baseBean).getCode() == 0) {
                    retrofitInterfece.onSuccess(baseBean);
                } else {
                    switch (errorCode) {
                        // These codes end processing with no callback at all, so the observer is
                        // told of neither success nor failure.
                        case ErrorCode.ERRORCODE_SYSTEM_BUSY:
                        case ErrorCode.ERRORCODE_CONVERSATION_HIDE:
                        case ErrorCode.REJECT_ERRORHCODE:
                            break;
                        // Token expiry is broadcast on RxBus for a listener elsewhere instead of
                        // reaching this observer's onFail.
                        case ErrorCode.ERRORCODE_TOKEN_INVALID:
                            RxBus.get().post("Token_Error_Tag", "");
                            break;
                        default:
                            if (isToast && !TextUtils.isEmpty(((BaseBean) baseBean).getMsg())) {
                                ToastUtils.showToast(((BaseBean) baseBean).getMsg());
                            }
                            retrofitInterfece.onFail(((BaseBean) baseBean).getError_code(), ((BaseBean) baseBean).getMsg());
                            break;
                    }
                }

            } else if (baseBean instanceof BaseBeanTwo) {
                // A non-empty string code takes priority over error_code. "0" means success, and
                // "8001" or "80001" are treated as token expiry.
                if (!TextUtils.isEmpty(((BaseBeanTwo) baseBean).getCode())) {
                    switch (((BaseBeanTwo) baseBean).getCode()) {
                        case "0":
                            retrofitInterfece.onSuccess(baseBean);
                            break;
                        case "8001":
                        case "80001":
                            RxBus.get().post("Token_Error_Tag", "");
                            break;
                        default:
                            retrofitInterfece.onFail(Integer.valueOf(((BaseBeanTwo) baseBean).getCode()), ((BaseBeanTwo) baseBean).getMessage());
                            break;
                    }
                } else if (((BaseBeanTwo) baseBean).getError_code() >= 0) {
                    if (((BaseBeanTwo) baseBean).getError_code() == 0) {
                        retrofitInterfece.onSuccess(baseBean);
                    } else if (((BaseBeanTwo) baseBean).getError_code() == ErrorCode.ERRORCODE_TOKEN_INVALID) {
                        RxBus.get().post("Token_Error_Tag", "");
                    } else {
                        if (isToast && !TextUtils.isEmpty(((BaseBeanTwo) baseBean).getMsg())) {
                            ToastUtils.showToast(((BaseBeanTwo) baseBean).getMsg());
                        }
                        retrofitInterfece.onFail(((BaseBeanTwo) baseBean).getError_code(), ((BaseBeanTwo) baseBean).getMessage());
                    }
                } else {
                    retrofitInterfece.onFail(Integer.valueOf(((BaseBeanTwo) baseBean).getCode()), ((BaseBeanTwo) baseBean).getMessage());
                }
            } else {
                // Beans of any other type carry no status, so every emission counts as success.
                retrofitInterfece.onSuccess(baseBean);
            }

        } catch (Exception e) {
            // Any exception thrown in the dispatch above is reported as code 10000. This includes
            // one from onSuccess or from Integer.valueOf on a non-numeric code.
            retrofitInterfece.onFail(10000, "数据异常");
        }
    }
}
