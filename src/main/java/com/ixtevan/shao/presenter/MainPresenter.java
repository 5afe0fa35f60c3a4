/*
 * Drives the main screen's startup and session state. onCreate registers this presenter on the
 * RxBus, starts one push service chosen from the reported system type, then issues four separate
 * requests that fill the cached search navs and addresses, check the app version and restore the
 * login session. Results come back through DefaultObserver callbacks into SharedPreferencesUtil,
 * ConfigDBUtil and the view. Bus events for login, logout, publishing, the push token and the
 * unread count re-enter these same paths. onDestroy undoes the bus registration, and the HMS
 * client callbacks together with onActivityResult handle the service-update dialog and the
 * reconnect that follows it.
 */
package com.ixtevan.shao.presenter;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.ixtevan.im.DB.clouderChatDB.ClouderChatDBUtil;
import com.ixtevan.im.imservice.manager.IMContactManager;
import com.ixtevan.im.imservice.manager.IMGroupManager;
import com.ixtevan.im.imservice.manager.IMLoginManager;
import com.ixtevan.im.imservice.manager.IMSessionManager;
import com.ixtevan.shao.greendao.ConfigDBUtil;
import com.ixtevan.shao.presenter.impl.BaseView;
import com.ixtevan.shao.presenter.impl.MainContrack;
import com.ixtevan.shao.receiver.MIpushCallback;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.SystemTypeUtil;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.view.activity.main.MainActivity;
import com.ixtevan.tt.retrofit.entity.clouderwoek.AddressEntity;
import com.ixtevan.tt.retrofit.model.clouderwoek.AddressesListBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.LoginBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.NavsBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.ScopeListBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.UserProfileMsgBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.VersionBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements the HMS client callbacks as well as the main contract, so this one object is passed
 * as connection listener, failure listener and update listener.
 */
public class MainPresenter implements MainContrack.Presenter, HuaweiApiAvailability.OnUpdateListener,
        HuaweiApiClient.ConnectionCallbacks,
        HuaweiApiClient.OnConnectionFailedListener {
    /**
     * Stays null when the injected view is not a MainContrack.View, which is why callbacks check
     * it before use.
     */
    MainContrack.View mainView;
    /**
     * Set only by initHuaWeiPush, so onConnectionSuspended and onActivityResult depend on the emui
     * branch having run.
     */
    HuaweiApiClient huaWeiClient;
    Context context;
    /**
     * Passed to resolveError and matched again in onActivityResult to recognise the result of that
     * resolution.
     */
    private static final int REQUEST_RESOLVE_ERROR = 1001;
    /**
     * Becomes true when the user confirms the update dialog and false again in onActivityResult;
     * while it is true, further connection failures show no dialog.
     */
    boolean mResolvingError;

    /**
     * The instanceof check means a BaseView of another kind leaves mainView null instead of
     * throwing ClassCastException.
     */
    @Inject
    public MainPresenter(Context context, BaseView mainView) {
        this.context = context;
        if (mainView instanceof MainContrack.View) {
            this.mainView = (MainContrack.View) mainView;
        }
    }


    @Override
    public void onCreate() {
        // Paired with the unregister call in onDestroy; the @Subscribe methods below receive
        // events only between the two.
        RxBus.get().register(this);

        // "sys_emui" selects HMS push, the four listed values select MiPush, and any other value
        // falls back to JPush.
        String sysType = SystemTypeUtil.getSystem();
        switch (sysType) {
            case "sys_emui":
                initHuaWeiPush();
                break;
            case "sys_miui":
                initMIPush();
                break;
            case "sys_flyme":
                initMIPush();
                break;
            case "oppo":
                initMIPush();
                break;
            case "samsung":
                initMIPush();
                break;
            default:
                initJpush();
                break;
        }

        // Each call starts its own request with its own callback, and none of them waits for
        // another, so their results can be handled in any order.
        getNavs();
        getAddress();
        checkVersion();
        checkIsLogin();
    }

    private void checkVersion() {
        ZenbeNixApi.checkVersionv2(context, new DefaultObserver<VersionBean>() {
        @Override
        public void onSuccess(VersionBean versionBean) {
            // The upgrade prompt appears only when the installed version code is lower than the
            // server's and the server also sets version_show.
            if (ContextUtils.getVersionCode(context) < versionBean.getData().getVersion_code() && versionBean.getData().isVersion_show()
                    && mainView != null) {
                mainView.showVersionUp(versionBean);
            }
            // The nonce stored here is what RegisterPresenter.sendVcode later hashes into its
            // signature.
            SharedPreferencesUtil.instance().setNonce(versionBean.getData().getNonce());
            String banner_version = SharedPreferencesUtil.instance().getString("banner_version",
                    "0.1");
            // With a stored "0.1" (the default) and a server value of "0.2", compareVersion is
            // expected to return a positive result, so "version" is set to "true". Because "0.2"
            // is then saved, a later launch with the same server value leaves the flag as it is.
            if (ContextUtils.compareVersion(versionBean.getData().getBanner_version(), banner_version) > 0) {
                SharedPreferencesUtil.instance().saveString("version", "true");
            }
            SharedPreferencesUtil.instance().saveString("banner_version", versionBean.getData()
                            .getBanner_version());
        }

        // Failures are dropped: no prompt is shown, nothing is stored and there is no retry.
        @Override
        public void onFail() {

        }
    });

    }

    private void checkIsLogin() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // The stored expiry is in seconds and is scaled to milliseconds before it is compared with
        // currentTimeMillis; for example 5 becomes 5000.
        long expire_at = SharedPreferencesUtil.instance().getExpire_at() * 1000L;
        long currTime = System.currentTimeMillis();
        if (mainView != null) {
            // The view is first marked logged out and switched to logged in only after a
            // successful profile request, so a failed or pending request leaves it logged out.
            mainView.isLogin(false);
        }
        // A missing token or an expiry at or before now wipes the stored data and makes no
        // request.
        if (TextUtils.isEmpty(session_token) || expire_at <= currTime) {
            SharedPreferencesUtil.instance().cleanData();
        } else {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("session_token", SharedPreferencesUtil.instance().getSession_token());
            ZenbeNixApi.get_user_profile(paramMap,
                    false, new DefaultObserver<UserProfileMsgBean>() {
                        @Override
                        public void onSuccess(UserProfileMsgBean userProfilesBean) {
                            // Error code 0 accepts the session. The scope fetch, the chat DB setup
                            // keyed by the user's UUID, the three IM requests and the IM login all
                            // run only while mainView is non-null.
                            if (userProfilesBean.getError_code() == 0) {

                                if (mainView != null) {
                                    getScope();
                                    mainView.isLogin(true);
                                    ClouderChatDBUtil.instance().init(context, SharedPreferencesUtil.instance().getUUid());
                                    IMSessionManager.instance().reqGetRecentContacts();
                                    IMGroupManager.instance().reqGetNormalGroupList();
                                    IMContactManager.instance().reqHttpGetAllUsers(0);
                                    IMLoginManager.instance().login();

                                    String channelName = "yingyongbao";
                                    if (channelName.contains("zhihuitui")) {
                                        TalkingDataAppCpa.onLogin(SharedPreferencesUtil.instance().getUUid());
                                    }
                                }
                                // An empty profile name makes the view ask the user to complete
                                // the profile.
                                if (TextUtils.isEmpty(userProfilesBean.getProfile().getName())) {
                                    if (mainView != null) {
                                        mainView.showUserprofile();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFail() {

                        }
                    });
        }
    }

    /**
     * 获取技能搜索筛选条件
     */
    private void getNavs() {
        // Fetches only when the cache returns null, so an empty but non-null result does not lead
        // to a request; the response is stored only when error_code is 0 and the list is
        // non-empty.
        if (ConfigDBUtil.instance().getAllNavs() == null) {
            ZenbeNixApi.get_search_nav(new DefaultObserver<NavsBean>() {
                @Override
                public void onSuccess(NavsBean mBean) {
                    if (mBean.getError_code() == 0 && mBean.getNavs().size() != 0) {
                        ConfigDBUtil.instance().insertNavs(mBean.getNavs());
                    }
                }

                @Override
                public void onFail() {

                }
            });
        }
    }

    private void getAddress() {
        // Entries with pid 1 serve as the cache test; a null or empty result triggers a full fetch
        // with these fixed parameters.
        List<AddressEntity> provinces = ConfigDBUtil.instance().getAddressByPid(1L);
        if (provinces == null || provinces.size() == 0) {
            Map<String, String> params = new HashMap<>();
            params.put("t", "all");
            params.put("cid", "1");
            params.put("address_id", "0");
            ZenbeNixApi.get_address(params,
                    new DefaultObserver<AddressesListBean>() {
                        @Override
                        public void onSuccess(AddressesListBean addressesListBean) {
                            // The response is inserted without checking its error code.
                            ConfigDBUtil.instance().insertAddres(addressesListBean.getAddresses());
                        }

                        @Override
                        public void onFail() {

                        }
                    });
        }
    }


    /**
     * RegisterPresenter.login posts this tag after it has saved the new login info, so the re-run
     * session check reads the fresh token.
     */
    @Subscribe(tags = {@Tag("loginsuccess")})
    public void OnLoginSuccess(LoginBean loginBean) {
        Tools.setIsRefreshMyProject(true);
        checkIsLogin();
    }

    @Subscribe(tags = {@Tag("PunlishSuccess")})
    public void OnPunlishSuccess(String succeed) {
        // Unlike the other callbacks, this one uses mainView without a null check.
        mainView.showPunlishSuccess();
    }

    @Subscribe(tags = {@Tag("onGetPushToken")})
    public void OnGetPushToken(String pushToken) {
        // Overwrites the token set in initJpush; RegisterPresenter.login sends Tools.pushToken
        // with each login request.
        Tools.pushToken = pushToken;
    }

    /**
     * The payload is an unread-message count sent as a string. A non-numeric value is swallowed by
     * the catch, and nothing happens unless the context is a MainActivity.
     */
    @Subscribe(tags = {@Tag("onGetSessionSuccess")})
    public void onGetSessionSuccess(String pushToken) {
        if (context instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) context;
            try {
                mainActivity.setUnreadCount("msg", Integer.valueOf(pushToken));
            } catch (Exception e) {

            }
        }
    }

    private void getScope() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        ZenbeNixApi.get_scopes(session_token, new DefaultObserver<ScopeListBean>() {
            @Override
            public void onSuccess(ScopeListBean scopeListBean) {
                // Removes any previous sticky ScopeListBean before posting the new one, so
                // subscribers that register later receive the latest scopes.
                com.ixtevan.shao.utils.rxbus.RxBus.getDefault().removeStickyEvent(ScopeListBean.class);
                com.ixtevan.shao.utils.rxbus.RxBus.getDefault().postSticky(scopeListBean);
            }

            @Override
            public void onFail() {
            }
        });
    }

    @Subscribe(tags = {@Tag("logout")})
    public void OnLoginStatusChage(String string) {
        // A logout re-runs the same check, so the resulting state depends only on the token and
        // expiry that are stored at that moment.
        checkIsLogin();
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
    }

    private void initJpush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(context);
        // The registration ID is read right after init and stored directly; OnGetPushToken can
        // replace it later.
        Tools.pushToken = JPushInterface.getRegistrationID(context);
    }

    private void initMIPush() {
        String mAppid = "YOUR_MIPUSH_APP_ID";
        String mAppKey = "YOUR_MIPUSH_APP_KEY";

        // 仅在主进程中注册push服务
        if (shouldInit()) {
            // MiPush is initialised only in the main process, but the logger below is installed in
            // every process.
            MiPushClient.initialize(context, mAppid, mAppKey, MIpushCallback.instance());
        }

        // 打开Log
        LoggerInterface newLogger = new LoggerInterface() {

            @Override
            public void setTag(String tag) {
                // ignore
            }

            @Override
            public void log(String content, Throwable t) {
                Log.d("GifHeaderParser", content, t);
            }

            @Override
            public void log(String content) {
                Log.d("GifHeaderParser", content);
            }
        };
        Logger.setLogger(context, newLogger);
    }

    /**
     * Returns true only when a running process has this pid and a name equal to the package name;
     * if no entry matches it returns false.
     */
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    private void initHuaWeiPush() {
        // Registers this object for both connection callbacks; connect() reports its outcome later
        // through onConnected or onConnectionFailed.
        huaWeiClient = new HuaweiApiClient.Builder(context)
                .addApi(HuaweiPush.PUSH_API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        huaWeiClient.connect();
    }

    @Override
    public void onUpdateFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onConnectionFailed(final ConnectionResult result) {
        Log.i("GifHeaderParser", "onConnectionFailed, ErrorCode: " + result.getErrorCode());

        // A dialog is shown only when no resolution is in progress and HMS marks the error as
        // user-resolvable. Confirming it casts context to Activity, so the context must be an
        // Activity.
        if (!mResolvingError) {
            final int errorCode = result.getErrorCode();
            HuaweiApiAvailability availability = HuaweiApiAvailability.getInstance();
            if (availability.isUserResolvableError(errorCode)) {
                Tools.showAlertDialogCommon(context, "请更新华为移动服务，否则推送将无法正常推送", "", "取消", "确定",
                        null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mResolvingError = true;
                                HuaweiApiAvailability availability = HuaweiApiAvailability.getInstance();
                                //使用华为移动服务client连接服务时，需要验证华为移动服务ApiAvailable
                                availability.resolveError((Activity) context, errorCode, REQUEST_RESOLVE_ERROR, MainPresenter.this);

                            }
                        });
            }
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Only logs the cause; reconnecting is left to onActivityResult.
        Log.i("GifHeaderParser", "onConnectionSuspended, cause: " + cause + ", IsConnected: " + huaWeiClient.isConnected());
    }

    /**
     * The host activity has to forward its results here. After a resolution it clears the flag,
     * and it reconnects only if HMS now reports SUCCESS and the client is neither connecting nor
     * connected.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_RESOLVE_ERROR) {
            Log.i("GifHeaderParser", "onActivityResult, ResultCode: " + resultCode + ", Intent: " + data);
            mResolvingError = false;

            //使用华为移动服务client连接服务时，需要验证华为移动服ApiAvailable
            int result = HuaweiApiAvailability.getInstance().
                    isHuaweiMobileServicesAvailable(context);
            if (result == com.huawei.hms.api.ConnectionResult.SUCCESS) {
                if (!huaWeiClient.isConnecting() && !huaWeiClient.isConnected()) {
                    huaWeiClient.connect();
                }
            }
        }
    }
}
