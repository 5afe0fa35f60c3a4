/*
 * Service that cannot be bound; onCreate only logs and constructs a MyX5Webview on the application
 * context, discarding the instance.
 */
package com.ixtevan.zenbenix.process.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.ixtevan.zenbenix.utils.LogUtils;
import com.ixtevan.im.widget.MyX5Webview;

public class WebEmptyService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means bind requests get no binder.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.e("dongya", "dongya--webview进程拉起");
        new MyX5Webview(getApplicationContext());
    }
}
