package com.ixtevan.zenbenix.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

/**
 * Pays an order with the Alipay SDK on a background thread and hands the SDK's result string
 * (parse it with Result) to the ZhiFuBaoInterface on the main thread.
 */
public class ZhiFuBaoPay {
    private final Activity activity;
    private ZhiFuBaoInterface zhiFuBaoInterface;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ZhiFuBaoPay(Activity activity) {
        this.activity = activity;
    }

    public void setZhiFuBaoInterface(ZhiFuBaoInterface zhiFuBaoInterface) {
        this.zhiFuBaoInterface = zhiFuBaoInterface;
    }

    /** orderInfo is the signed order string the server returned. */
    public void pay(final String orderInfo) {
        new Thread(() -> {
            final String result = new PayTask(activity).pay(orderInfo, true);
            handler.post(() -> {
                if (zhiFuBaoInterface != null) {
                    zhiFuBaoInterface.payResult(result);
                }
            });
        }).start();
    }

    public interface ZhiFuBaoInterface {
        void payResult(String result);
    }
}
