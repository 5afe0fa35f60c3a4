/*
 * Keeps a single IM context around an Android Context, caches the socket URL and starts the IM
 * service. initialize must run before instance or initSocketURL. Once the token reports a login,
 * startIM either starts the service at once from the cached URL or fetches the URL first, with a
 * timer as a fallback.
 */
package com.ixtevan.imsdk.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.imui.chatinput.emoji.EmojiUtils;
import com.ixtevan.imui.utils.IMSPUtil;
import com.ixtevan.tt.retrofit.model.im.bean.SocketUrlBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

public class IMContext {

    @SuppressLint("StaticFieldLeak")
    private static IMContext sInstance;
    private final Context mContext;
    /**
     * Static and shared; it stays empty until a URL request returns data, and after that
     * initSocketURL skips the request.
     */
    private static String SOCKET_CONNECT_URL = "";
    /**
     * Started for each fetch; if no callback cancels it within 5000 ms, onFinish starts the
     * service anyway, and the 1000 ms ticks do nothing.
     */
    static CountDownTimer countDownTimer=new CountDownTimer(5000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }
        @Override
        public void onFinish() {
            IMManager.startIMService();
        }
    };

    private IMContext(Context context) {
        mContext = context;
    }

    /**
     * Only the first call's Context is kept, but every call reruns the three helper inits with the
     * Context it is given.
     */
    public static void initialize(@NonNull Context context) {
        if (sInstance == null) {
            synchronized (IMContext.class) {
                if (sInstance == null) {
                    sInstance = new IMContext(context);
                }
            }
        }
        EmojiUtils.initEmoji(context);
        IMSPUtil.instance().init(context);
        IMToken.init().setContext(context);
    }

    public static IMContext instance() {
        if (sInstance == null) {
            throw new IllegalStateException("IMContext context was not initialized.");
        }
        return sInstance;
    }

    public static void startIM() {
        if (IMToken.init().isLogin()) {
            initSocketURL();
        }
    }

    public Context get() {
        return mContext;
    }

    public String getSocketConnetUrl() {
        return SOCKET_CONNECT_URL;
    }

    public static void initSocketURL() {
        //如果SOCKET_CONNECT_URL有值就直接开启IM
        if (!TextUtils.isEmpty(SOCKET_CONNECT_URL)) {
            IMManager.startIMService();
            return;
        }
        // Started before the request so that a slow reply does not hold up startup; a reply that
        // arrives after the timer has fired starts the service again.
        countDownTimer.start();
        IMApiBase.getSocketURL(IMContext.instance().get(), new DefaultObserver<SocketUrlBean>() {
            @Override
            public void onSuccess(SocketUrlBean bean) {
                // A null bean or null data leaves the URL empty, yet the service still starts, and
                // the next initSocketURL call requests the URL again.
                if (null != bean && null != bean.getData()) {
                    SOCKET_CONNECT_URL = bean.getData().getDomain();
                }
                IMManager.startIMService();
                countDownTimer.cancel();
            }

            @Override
            public void onFail(int code, String msg) {
                // Any failure code except 80001 still starts the service; with 80001 only the
                // timer is cancelled.
                if (80001 != code) {
                    IMManager.startIMService();
                }
                countDownTimer.cancel();
            }
        });
    }
}
