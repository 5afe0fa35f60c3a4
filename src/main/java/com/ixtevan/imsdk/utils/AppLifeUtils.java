/*
 * Tracks whether the app is in the foreground by counting activities that are started but not yet
 * stopped, in one static counter fed by an ActivityLifecycleCallbacks registration. The callback
 * hears of the 0-to-1 change as front and the 1-to-0 change as background, and also receives each
 * activity creation and destruction. isApplicationFront reads the same counter.
 */
package com.ixtevan.imsdk.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

public class AppLifeUtils {

    //Tag
    private static final String TAG = "--AppLifeUtils--";
    //Activity引用计数
    private static int mActivityCount = 0;

    /**
     * 注册Activity生命周期观察，判断App前后台
     * @param application application
     * @param appFrontBackgroundCallback  AppFrontBackgroundCallback
     */
    public static void registerActivityLifecycle(Application application, final AppFrontBackgroundCallback appFrontBackgroundCallback) {

        //注册Activity生命周期监听
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                appFrontBackgroundCallback.onActivityCreated(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                Log.e(TAG, "onActivityStarted:" + activity.getLocalClassName());
                /*Activity开启*/
                mActivityCount++;

                // Only the first started activity fires onAppFront. When activity A opens B, B
                // starts (count 2) before A stops (count 1), so moving between screens raises no
                // front or background event.
                if (mActivityCount == 1) {
                    Log.e(TAG, "App进入前台");
                    if (appFrontBackgroundCallback != null) {
                        appFrontBackgroundCallback.onAppFront(activity);
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Log.e(TAG, "onActivityResumed:" + activity.getLocalClassName());
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Log.e(TAG, "onActivityPaused:" + activity.getLocalClassName());
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Log.e(TAG, "onActivityStopped:" + activity.getLocalClassName());
                /*Activity关闭*/
                mActivityCount--;

                // Fires when the last started activity stops, for instance when the user leaves
                // the app.
                if (mActivityCount == 0) {
                    Log.e(TAG, "App进入后台");
                    if (appFrontBackgroundCallback != null) {
                        appFrontBackgroundCallback.onAppBackground(activity);
                    }
                }

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                appFrontBackgroundCallback.onActivityDestroyed(activity);
            }
        });
    }

    /**
     * 判断AppFront
     * @return true = Front
     */
    public static boolean isApplicationFront() {
        // Reflects only events seen since registerActivityLifecycle was called, so before that it
        // reports false. Each call to registerActivityLifecycle adds another listener on the same
        // static counter, so registering twice counts every start and stop twice.
        return mActivityCount > 0;
    }

    public interface AppFrontBackgroundCallback {
        void onAppFront(Activity activity);

        void onAppBackground(Activity activity);

        void onActivityDestroyed(Activity activity);

        void onActivityCreated(Activity activity);
    }
}
