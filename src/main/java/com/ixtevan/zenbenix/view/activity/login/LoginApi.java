/*
 * setPlatform and setOnLoginListener are meant to run before login. login looks up the ShareSDK
 * platform by name, attaches a listener and asks for the user's profile. Each answer is reposted
 * to the main thread. There the progress dialog is hidden, and then either the listener gets the
 * platform name and the profile map, or a toast is shown.
 */
package com.ixtevan.zenbenix.view.activity.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * Signs in with a third-party platform (WeChat, QQ, Weibo) through ShareSDK: asks the platform
 * for the user's profile and hands it to the OnLoginListener. The caller's progress dialog is
 * closed when the platform answers.
 */
public class LoginApi {
    private String platform;
    private OnLoginListener loginListener;
    /**
     * Handler on the main looper, so dialogs and toasts are touched on the main thread whatever
     * thread the platform answers on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setOnLoginListener(OnLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public void login(final Context context) {
        Platform plat = ShareSDK.getPlatform(platform);
        // An unknown or unset platform name gives no platform: the dialog is closed and nothing
        // else happens.
        if (plat == null) {
            MyProgressUtil.hideProgress();
            return;
        }
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform plat, int action, final HashMap<String, Object> res) {
                handler.post(() -> {
                    MyProgressUtil.hideProgress();
                    // Checked inside the posted task, so a listener that is null when the task
                    // runs is skipped.
                    if (loginListener != null) {
                        loginListener.onLogin(plat.getName(), res);
                    }
                });
            }

            @Override
            public void onError(Platform plat, int action, Throwable t) {
                handler.post(() -> {
                    MyProgressUtil.hideProgress();
                    // Failures and cancels only show a toast; the login listener is not told.
                    Toast.makeText(context, "授权失败", Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onCancel(Platform plat, int action) {
                handler.post(() -> {
                    MyProgressUtil.hideProgress();
                    Toast.makeText(context, "已取消授权", Toast.LENGTH_SHORT).show();
                });
            }
        });
        // With a null account, showUser asks for the authorizing user's own profile; the answer
        // comes back through the listener above.
        plat.showUser(null);
    }
}
