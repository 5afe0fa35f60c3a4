// Stand-in for JPush (not served): unified-push registration; registers like JPushInterface.init and reports the registration id.
package cn.jpush.android.ups;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class JPushUPSManager {
    public static void registerToken(Context context, String appId, String appKey, String appSecret, UPSRegisterCallBack callBack) {
        JPushInterface.init(context);
        if (callBack != null) callBack.onResult(new TokenResult(JPushInterface.getRegistrationID(context), 0));
    }
}
