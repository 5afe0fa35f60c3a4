/*
 * Receives JPush SDK callbacks and routes them into the app. Custom messages for this package go
 * to BasePushUtils.handleJPushMessage. The registration id reaches the push service's
 * deveiceRegistration from three callbacks, so that service can be called several times with the
 * same id. The vendor token is stored in JPushUtils.OSToken, and tag and alias results go to
 * TagAliasOperatorHelper before the SDK base handling runs. The notification arrived, opened and
 * dismiss callbacks only log.
 */
package com.ixtevan.tt.jpush;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.ixtevan.tt.PushModuleManager;
import com.ixtevan.tt.base.BasePushUtils;

public class PushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG = "JPushUtils";


    @Override
    public void onMessage(Context mContext, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
        String appId = customMessage.appId;
        String appPackageName = mContext.getPackageName(); // 当前应用包名
        // Messages whose appId differs from this package name are dropped before any handling.
        if (!appPackageName.equals(appId)){
            return;
        }
        // The extra payload and message id are passed on unparsed; BasePushUtils decides what to
        // do with them.
        BasePushUtils.handleJPushMessage(mContext, customMessage.extra, customMessage.messageId);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageArrived] :" +
                "\nnotificationId:" + message.notificationId +
                "\nnotificationContent:" + message.notificationContent +
                "\nnotificationTitle:" + message.notificationTitle +
                "\nnotificationChannelId:" + message.notificationChannelId +
                "\nnotificationExtras:" + message.notificationExtras +
                "\nmessage:" + message +
                "\n");


    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        // 点击通知栏后执行
        Log.e(TAG, "[onNotifyMessageOpened] " + message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(final Context context, String registrationId) {
        Log.e(TAG, "[onRegister] " + registrationId);
        // One of three paths that report the registration id, together with onConnected and
        // command 2005 below.
        PushModuleManager.getPushService().deveiceRegistration(context, registrationId);
    }

    /**
     * 极光推送连接成功
     */
    @Override
    public void onConnected(final Context context, boolean isConnected) {
        Log.e(TAG, "[onConnected] " + isConnected);
        // Only on a live connection, and the id is read back from the SDK because this callback
        // does not carry it.
        if (isConnected) {
            PushModuleManager.getPushService().deveiceRegistration(context, JPushUtils.getRegistrationID(context));
        }
    }

    @Override
    public void onCommandResult(final Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
        // Command codes other than the two handled here are only logged.
        if (cmdMessage.cmd == 2005) {
            //注册ID，reigstradId
            String reigstradId = cmdMessage.msg;
            Log.e(TAG, "onCommandResult--[registrationId] " + reigstradId);
            PushModuleManager.getPushService().deveiceRegistration(context, reigstradId);
        } else if (cmdMessage.cmd == 10000) {
            // 厂商 token 注册回调
            Bundle bundle = cmdMessage.extra;
            int platform = bundle.getInt("platform");
            String token = bundle.getString("token");
            Log.e(TAG, "onCommandResult--[platform]-" + platform + ",[token]-" + token);
            // Stored whatever errorCode is; if the bundle has no token key, getString returns null
            // and that replaces the empty default read by getOSToken.
            JPushUtils.OSToken = token;
            // Only failed vendor registrations are sent to the push service log, with its flag
            // argument set to true.
            if (cmdMessage.errorCode != 0){
                PushModuleManager.getPushService().logcat(context,
                        "厂商 token 注册回调:" + cmdMessage.toString(), true);
            }
        }
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        String logs = "[onTagOperatorResult] jPushMessage:" + jPushMessage.toString();
        Log.e(TAG, logs);
        // Each operator result goes to the helper that sent the request first, then to the base
        // class, in the same order as the two callbacks below.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);

    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        String logs = "[onCheckTagOperatorResult] jPushMessage:" + jPushMessage.toString();
        Log.e(TAG, logs);
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);

    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        String logs = "[onAliasOperatorResult] jPushMessage:" + jPushMessage.toString();
        Log.e(TAG, logs);
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // Only logs whether notifications are enabled and where the check came from, then defers
        // to the base class.
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" +source);

        super.onNotificationSettingsCheck(context, isOn, source);
    }

}
