// Stand-in for the Alipay SDK's PayTask (payment service, not served): no payment is made; the
// answer is "not paid" (user cancelled, 6001) unless a test's own call sets another result.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static String nextResult;

    public PayTask(Activity activity) {
    }

    /** For tests: the result string the next pay() returns. */
    public static void setNextResult(String result) {
        nextResult = result;
    }

    public synchronized String pay(String orderInfo, boolean showLoading) {
        String result = nextResult != null ? nextResult : "resultStatus={6001};memo={用户中途取消};result={}";
        nextResult = null;
        return result;
    }
}
