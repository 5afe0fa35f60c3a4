/*
 * Wraps JPush setup and alias and tag management for the push layer. init turns on debug mode,
 * registers the UPS token and sets the distribution channel. login and logout map onto setAlias
 * and deleteAlias. Each alias or tag method posts a Runnable to the inherited mHandler, which
 * builds a TagAliasBean with an action, a sequence code and either an alias or a tag set, then
 * hands it to the TagAliasOperatorHelper singleton. These calls therefore return before the
 * operation runs, and failures inside the Runnable are only logged.
 */
package com.ixtevan.tt.jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.ups.JPushUPSManager;
import cn.jpush.android.ups.TokenResult;
import cn.jpush.android.ups.UPSRegisterCallBack;

import com.ixtevan.tt.PushModuleManager;
import com.ixtevan.tt.base.BasePushUtils;
import com.ixtevan.tt.utils.ChannelUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class JPushUtils extends BasePushUtils {

    private static final String TAG = "JPushUtils";
    /**
     * Returned by getOSToken; nothing in this class assigns it, so it stays empty unless other
     * code writes to it.
     */
    public static String OSToken = "";//osToken

    /**
     * 极光推送 设置别名请求码
     * tagAliasAction 对应请求码
     * 1 : 设置别名
     * 2 : 获取别名
     * 3 : 删除别名
     */
    public static final int SEQUENCE_ALIAS_SET = 10001;
    /**
     * Each sequence code is set on a TagAliasBean to identify its request: alias codes sit in the
     * 10000 range and tag codes in the 20000 range.
     */
    public static final int SEQUENCE_ALIAS_GET = 10002;
    public static final int SEQUENCE_ALIAS_DELETE = 10003;

    /**
     * tagAliasAction 对应请求码
     * 1 : 设置TAG
     * 2 : 获取TAG
     */
    public static final int SEQUENCE_TAG_SET = 20001;
    public static final int SEQUENCE_TAG_GET = 20002;


    public static void init(Context context, boolean isDebug) {
        JPushInterface.setDebugMode(isDebug);
        // The callback captures the context and only logs the TokenResult through the push
        // service; it does not fill OSToken.
        JPushUPSManager.registerToken(context, "YOUR_JPUSH_APP_KEY", null, "", new UPSRegisterCallBack() {
            @Override
            public void onResult(TokenResult tokenResult) {
                //tokenResult，注册Token结果回调
                PushModuleManager.getPushService().logcat(context, "JPushUPSManager.registerToken:" + tokenResult.toString(), false);
            }
        });

        // The channel name comes from ChannelUtils for this context.
        JPushInterface.setChannel(context, ChannelUtils.getAppChannelName(context));
    }

    /**
     * 获取设备ID
     */
    public static String getRegistrationID(Context mContext) {
        // Read from JPush on every call and not cached here.
        String registrationId = JPushInterface.getRegistrationID(mContext);
        Log.e(TAG, "registrationID:" + registrationId);
        return registrationId;
    }

    /**
     * 获取OSToken
     *
     * @return
     */
    public static String getOSToken() {
        return OSToken;
    }

    /**
     * 退出登陆 推送需要 调取
     */
    public static void logout(Context mContext, String userId) {
        // deleteAlias only posts work, so this catch covers posting alone; errors during the
        // deletion itself are logged inside its Runnable.
        try {
            Log.e(TAG, "logout:" + userId);
            deleteAlias(mContext);
        } catch (Exception e) {
        }
    }

    /**
     * 登陆 推送需要 调取
     */
    public static void login(Context mContext, String userId) {
        try {
            Log.e(TAG, "login:" + userId);
            // The alias actually sent is userId plus a build suffix added in setAlias, not the raw
            // userId.
            setAlias(mContext, userId);
        } catch (Exception e) {
        }
    }

    /**
     * 极光推送 获取别名
     *
     * @param mContext
     */
    public static void getAlias(final Context mContext) {
        // The request is deferred to the handler; no alias is returned here, since the result is
        // handled by TagAliasOperatorHelper.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "------getAlias------");
                try {
                    TagAliasOperatorHelper.TagAliasBean bean =
                            new TagAliasOperatorHelper.TagAliasBean();
                    bean.action = TagAliasOperatorHelper.ACTION_GET;
                    bean.isAliasAction = true;
                    bean.sequence = SEQUENCE_ALIAS_GET;
                    TagAliasOperatorHelper.getInstance().handleAction(mContext, bean);
                } catch (Exception e) {
                    Log.e(TAG, "------getAlias------e:" + e.toString());
                }
            }
        });
    }


    /**
     * 极光推送 设置别名
     *
     * @param mContext
     * @param userId 用户ID 或者 UUID
     */
    public static void setAlias(final Context mContext, final String userId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder sb = new StringBuilder();
                    sb.append(userId);
                    // Example: with userId "42", a release alias type gives "42_release" and a
                    // "debug" type gives "42_debug"; in debug, an id already ending "_debug" is
                    // kept as is, while release always appends its suffix.
                    if (!"debug".equals(getAliasType())) {
                        sb.append("_release");
                    } else if (!sb.toString().endsWith("_debug")) {
                        sb.append("_debug");
                    }
                    Log.e(TAG, "------setAlias------" + sb);
                    TagAliasOperatorHelper.TagAliasBean bean =
                            new TagAliasOperatorHelper.TagAliasBean();
                    bean.action = TagAliasOperatorHelper.ACTION_SET;
                    bean.alias = sb.toString();
                    bean.isAliasAction = true;
                    bean.sequence = SEQUENCE_ALIAS_SET;
                    // The alias built above is carried in bean.alias with ACTION_SET and
                    // SEQUENCE_ALIAS_SET.
                    TagAliasOperatorHelper.getInstance().handleAction(mContext, bean);
                } catch (Exception e) {
                    Log.e(TAG, "------setAlias------e:" + e.toString());
                }
            }
        });
    }


    /**
     * 极光推送 删除别名
     */
    public static void deleteAlias(final Context mContext) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "------deleteAlias------");
                try {
                    TagAliasOperatorHelper.TagAliasBean bean =
                            new TagAliasOperatorHelper.TagAliasBean();
                    // No alias value is set, since a delete needs only the action and the alias
                    // flag.
                    bean.action = TagAliasOperatorHelper.ACTION_DELETE;
                    bean.isAliasAction = true;
                    bean.sequence = SEQUENCE_ALIAS_DELETE;
                    TagAliasOperatorHelper.getInstance().handleAction(mContext, bean);
                } catch (Exception e) {
                    Log.e(TAG, "------deleteAlias------e:" + e.toString());
                }
            }
        });
    }


    /**
     * 极光推送 设置TAG
     */
    public static void setTags(final Context mContext) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "------setTags------");
                try {
                    Set<String> tagSet = new LinkedHashSet<String>();
                    // The tag set holds a single entry, the current alias type from
                    // getAliasType().
                    tagSet.add(getAliasType());
                    TagAliasOperatorHelper.TagAliasBean bean =
                            new TagAliasOperatorHelper.TagAliasBean();
                    bean.action = TagAliasOperatorHelper.ACTION_SET;
                    // isAliasAction false makes the helper use bean.tags rather than bean.alias.
                    bean.isAliasAction = false;
                    bean.tags = tagSet;
                    bean.sequence = SEQUENCE_TAG_SET;
                    TagAliasOperatorHelper.getInstance().handleAction(mContext, bean);
                } catch (Exception e) {
                    Log.e(TAG, "------setTags------e:" + e.toString());
                }
            }
        });
    }



}
