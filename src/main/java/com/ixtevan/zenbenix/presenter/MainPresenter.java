/*
 * Runs the main screen's side work: onCreate registers this object on RxBus, clears notifications,
 * syncs cookies when an MMKV token exists, starts the user-info requests, registers a connectivity
 * receiver and the screen listener, and cleans old conversation data once. The @Subscribe handlers
 * then react to bus tags for login, token failure, kick-out, socket status, video-call invites,
 * CRM tips, APK downloads and new-message alerts. checkNotification starts a prompt chain:
 * notification dialog, then self-start dialog, then the version check, then the guide or an ad,
 * each step running only after the one before is dismissed or skipped. The static
 * PushManager.inviterVideoCmd is shared by startInCall, the clear/close handlers and onResume, and
 * onDestroy must undo the registrations made in onCreate.
 */
package com.ixtevan.zenbenix.presenter;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zenbenix.analysys.Analysys;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.orhanobut.logger.Logger;
import com.tencent.mmkv.MMKV;
import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.crash.MCrashHandler;
import com.ixtevan.zenbenix.presenter.impl.BaseView;
import com.ixtevan.zenbenix.presenter.impl.MainContrack;
import com.ixtevan.zenbenix.utils.AppManager;
import com.ixtevan.zenbenix.utils.AppUpdateCheckUtils;
import com.ixtevan.zenbenix.utils.NotificationProgressUtils;
import com.ixtevan.zenbenix.utils.ScreenListenerManager;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.SystemTypeUtil;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.utils.WindowManagerDialogUtils;
import com.ixtevan.zenbenix.utils.rxbus.RxBusBean;
import com.ixtevan.zenbenix.view.activity.main.MainActivity;
import com.ixtevan.zenbenix.view.dialog.AppUpdateDialog;
import com.ixtevan.zenbenix.view.dialog.PushNotificationDialog;
import com.ixtevan.zenbenix.widget.IPhoneDialog;
import com.ixtevan.im.activity.ChatActivity;
import com.ixtevan.im.activity.VideoInCallActivity;
import com.ixtevan.im.activity.company.CompanyMainActivity;
import com.ixtevan.im.broadcast.NetBroadcastReceiver;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.rxpermission.Permission;
import com.ixtevan.im.rxpermission.RxPermissions;
import com.ixtevan.im.utils.AppTool;
import com.ixtevan.im.utils.IMUtils;
import com.ixtevan.im.utils.LocationUtils;
import com.ixtevan.im.widget.bean.LocationInfoBean;
import com.ixtevan.imsdk.app.IMContext;
import com.ixtevan.imsdk.bean.CrmCmd;
import com.ixtevan.imsdk.bean.VideoPushCmd;
import com.ixtevan.imsdk.enumdef.MsgContentType;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.imsdk.utils.AppUtils;
import com.ixtevan.imui.utils.IMSPUtil;
import com.ixtevan.imui.utils.ScreenUtil;
import com.ixtevan.imui.utils.TextSpan;
import com.ixtevan.imui.utils.ThreadPoolUtil;
import com.ixtevan.tt.IPushModuleService;
import com.ixtevan.tt.PushModuleManager;
import com.ixtevan.tt.PushRouteUtils;
import com.ixtevan.tt.bean.PushData;
import com.ixtevan.tt.jpush.JPushUtils;
import com.ixtevan.tt.push.PushManager;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.FileIconPath;
import com.ixtevan.tt.retrofit.base.im.NoticeBean;
import com.ixtevan.tt.retrofit.common.Constants;
import com.ixtevan.tt.retrofit.model.zenbenix.LoginBean;
import com.ixtevan.tt.retrofit.model.zenbenix.ScopeListBean;
import com.ixtevan.tt.retrofit.model.zenbenix.VersionDataBean;
import com.ixtevan.tt.retrofit.model.dao.DataDaoManager;
import com.ixtevan.tt.retrofit.model.im.bean.CommonCardBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.ApiConnection;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.GsonUtils;
import com.ixtevan.tt.retrofit.utils.Workspace;
import com.ixtevan.tt.utils.AutoStartIntentUtils;
import com.ixtevan.tt.utils.NotificationUtils;

import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Desc: 首页
 */

public class MainPresenter implements MainContrack.Presenter {

    /**
     * checkNotification, checkVersion, InstallApkEvent and startInCall cast this to
     * FragmentActivity, so those paths need an activity context.
     */
    Context context;
    /**
     * Set only by the injected constructor, and only when the view implements MainContrack.View;
     * otherwise it stays null. initNewGuideView and OnPunlishSuccess call methods on it.
     */
    MainContrack.View mainView;
    /**
     * Bound to the main looper, so the delayed push routing in initPushBundle runs on the UI
     * thread whichever thread calls it.
     */
    private static Handler UIHandler = new Handler(Looper.getMainLooper());
    /**
     * Makes sure the guide opens at most once per presenter; after that, initNewGuideView loads an
     * ad instead.
     */
    private boolean hasShowNewGuide = false;
    /**
     * Only the first Token_Error_Tag event logs the user out; the flag is never reset here, so
     * later token errors on this presenter are ignored.
     */
    private boolean hasReceiveTokenErrorBus = false;
    /**
     * Created in onCreate; until then it is null.
     */
    private LoginAndRegisterPresenter loginAndRegisterPresenter;

    /**
     * Leaves mainView null, so the handlers that call the view need the injected constructor.
     */
    public MainPresenter(Context context) {
        this.context = context;
    }

    @Inject
    public MainPresenter(Context context, BaseView view) {
        this.context = context;
        // A view of another BaseView type is ignored and mainView stays null.
        if (view instanceof MainContrack.View) {
            this.mainView = (MainContrack.View) view;
        }
    }

    @Override
    public void onCreate() {
        // Turns on every @Subscribe method in this class; onDestroy unregisters it.
        RxBus.get().register(this);
        NotificationUtils.clearNotification(context);//清除通知
        Log.e("Ixtevan_socket", "onCreate:" + SystemTypeUtil.getSystem());
        loginAndRegisterPresenter = new LoginAndRegisterPresenter();
        // Cookies are synced only when a non-empty "token" is stored in the default MMKV instance.
        if (!TextUtils.isEmpty(MMKV.defaultMMKV().getString("token", "")))
            loginAndRegisterPresenter.synCookies2();

        // Does nothing unless a cwsso token is stored; OnLoginSuccess calls it again once login
        // completes.
        loginSucces();//发起几个用户获取信息的基础请求
        // The receiver is kept in netBroadcastReceiver so onDestroy can unregister the same
        // instance.
        rigisterReceiver();//注册网络监听广播
        ScreenListenerManager.getInstance().register(context);//开启亮灭屏广播
        clean302Conversation();//清除旧数据中302的会话列表
    }

    /**
     * 用户异地，设备上报请求
     */
    private void loginToReport() {
        // Reports the device login to the server; only success is logged, and failures are
        // dropped.
        IMApiBase.loginToReport(AndroidApplication.getContext(), new com.ixtevan.tt.retrofit.net.interactor.DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                Logger.e("devuser--切换企业上报成功");
            }

            @Override
            public void onFail(int errorCode, String msg) {
            }
        });
    }


    //清除旧数据中302的会话列表
    public void clean302Conversation() {
        // The flag is set right after the cleanup, so on later onCreate calls cleanBussParent is
        // skipped.
        if (!SharedPreferencesUtil.instance().isCleanParent()) {
            IMManager.cleanBussParent();
            SharedPreferencesUtil.instance().setCleanParent(true);
        }
    }

    /**
     * 获取服务器端通知状态，并保存
     */
    private void initNoticeStatus() {
        // Saves the server's notification mode with saveSettingNotifyStatus; MSG_VIBARTOR_VOICE
        // later reads getSettingNotifyStatus to decide whether to alert.
        IMApiBase.getNotice(context, new com.ixtevan.tt.retrofit.net.interactor.DefaultObserver<NoticeBean>() {
            @Override
            public void onSuccess(NoticeBean bean) {
                // A missing body or data saves nothing and leaves the stored value as it was.
                if (bean != null && bean.getData() != null)
                    IMSPUtil.instance().saveSettingNotifyStatus(bean.getData().getWay());
            }

            @Override
            public void onFail(int errorCode, String msg) {
            }
        });
    }

    /**
     * 获取当前位置并上报
     */
    public void getLocation() {
        // The callback runs only on a location fix. It sends the region fields plus the MAC and
        // device id as Analysys profile properties, then destroys the location client.
        LocationUtils.instance().startLocation(new LocationUtils.OnLocationSuccess() {
            @Override
            public void onSuccess(LocationInfoBean bean) {
                //上报当前的地理位置信息
                Map<String, Object> map = new HashMap<>();
                map.put("country", bean.getCountry());
                map.put("province", bean.getProvince());
                map.put("city", bean.getCity());
                map.put("mac", AppTool.getMacid(AndroidApplication.getContext()));
                map.put("imei", AppTool.getid(AndroidApplication.getContext()));
                Analysys.instance().profileSet(map);
                LocationUtils.instance().destroy();
            }
        });
    }

    /**
     * 检查通知权限及自启动权限，并请求
     */
    public void checkNotification() {
        // Notifications enabled means the next step runs at once. Otherwise the dialog is shown if
        // allowed and the chain continues when it is dismissed; if not allowed, the dialog is
        // skipped.
        if (NotificationUtils.isNotificationEnable(context)) {
            checkSelfStart();
        } else {
            if (PushNotificationDialog.canShowDialog()) {
                PushNotificationDialog dialog = PushNotificationDialog.newInstance();
                // DismissListener calls checkSelfStart on dismiss, whichever way the user closed
                // the dialog.
                dialog.setOnDismissListener(new DismissListener(this));
                dialog.showDialog((FragmentActivity) context);
            } else {
                checkSelfStart();
            }
        }
    }

    /**
     * Outside the target systems there is no self-start prompt. On those systems the prompt is
     * shown once, and both of its buttons go on to checkVersion.
     */
    private void checkSelfStart() {
        if (!AutoStartIntentUtils.isTargetSystem()) {
            checkVersion();
            return;
        }

        // A value of 1 means the prompt has already been shown before.
        int selfStartPrompt = SharedPreferencesUtil.instance().getSelfStartPrompt();
        if (selfStartPrompt == 1) {
            checkVersion();
        } else {
            new IPhoneDialog.Builder()
                    .setContext(context)
                    .setTitleText(context.getResources().getString(R.string.prompt))
                    .setCenterText(context.getResources().getString(R.string.permission_self_start_notice))
                    .setCancelText("取消")
                    .setEnsureText("开启")
                    .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                        @Override
                        public void cancel() {
                            checkVersion();
                        }

                        @Override
                        public void ok() {
                            AutoStartIntentUtils.start2AutoStartSetting(context);
                            checkVersion();
                        }
                    })
                    .build();

            // The flag is written as soon as the dialog is built, not when the user answers.
            // Closing the app with the dialog still open therefore still counts as shown.
            SharedPreferencesUtil.instance().setSelfStartPrompt(1);
        }
    }

    /**
     * 注册广播
     */
    private void rigisterReceiver() {
        // Listens only for the connectivity-change broadcast.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        netBroadcastReceiver=new NetBroadcastReceiver();
        context.registerReceiver(netBroadcastReceiver, intentFilter);
    }
    /**
     * Holds the receiver from rigisterReceiver; UnregisterReceiver uses it.
     */
    private NetBroadcastReceiver netBroadcastReceiver ;
    /**
     * Must be paired with rigisterReceiver, because unregistering a receiver that was never
     * registered makes Android throw.
     */
    private void UnregisterReceiver() {
        context.unregisterReceiver(netBroadcastReceiver);
    }

    /**
     * 获取文件类型的图标
     */
    private void getFileIconUrl() {
        //已有图标地址时不再请求
        if (!TextUtils.isEmpty(Constants.file_icon_uri)) {
            return;
        }
        // Constants.file_icon_uri is a static cache. Once a response fills it, later calls return
        // early at the check above.
        IMApiBase.getFileIconPath(context, new com.ixtevan.tt.retrofit.net.interactor.DefaultObserver<FileIconPath>() {
            @Override
            public void onSuccess(FileIconPath bean) {
                // An empty path leaves the cache empty, so the next loginSucces asks again.
                if (bean != null && bean.getData() != null && !TextUtils.isEmpty(bean.getData()
                        .getFile_icon_path())) {
                    Constants.file_icon_uri = bean.getData().getFile_icon_path();
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
            }
        });
    }

    /**
     * 检查版本更新
     */
    private void checkVersion() {
        // If an update dialog already exists, the check is skipped and the guide step runs at
        // once.
        if (AppUpdateCheckUtils.getAppUpdateDialog() != null) {
            initNewGuideView();
        } else {
            AppUpdateCheckUtils.checkUpdate((FragmentActivity) context, false, new AppUpdateCheckUtils.CallBack() {
                @Override
                public void onResult(boolean isSuccess, boolean isUpdate, VersionDataBean data) {
                    // Only a successful check that finds an update and has a dialog delays the
                    // guide until that dialog is dismissed. A failure or "no update" goes straight
                    // to the guide.
                    if (isSuccess && AppUpdateCheckUtils.getAppUpdateDialog() != null && isUpdate) {
                        AppUpdateCheckUtils.getAppUpdateDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                initNewGuideView();
                            }
                        });
                    } else {
                        initNewGuideView();
                    }
                }
            });
        }
    }

    /**
     * Acts only when the context is MainActivity; for any other context the chain ends here.
     */
    private void initNewGuideView() {
        if (context instanceof MainActivity) {
            // The guide needs both checks: not opened by this presenter and not marked as shown in
            // preferences. Otherwise an ad is loaded through mainView.
            if (!hasShowNewGuide && !SharedPreferencesUtil.instance().isShowNewGuideView()) {
                hasShowNewGuide = true;
                ((MainActivity) context).initNewGuideView();
            } else {
                //广告
                mainView.loadAd();
            }
        }
    }

    /**
     * 登录成功后获取当前用户的权限列表
     */
    private void loginSucces() {
        // Everything here depends on a stored cwsso token. The requests are fired one after
        // another without waiting, and each handles its own result.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.instance().getCwssoToken())) {
            initNoticeStatus();
            loginToReport();
            getScope();
            getStaticLocale();
            getFileIconUrl();
            Analysys.instance().alias(context, SharedPreferencesUtil.instance().getUUid());
            // The database is set up on a pool thread so the UI thread is not blocked. It is keyed
            // by the IMToken UUID in the user workspace.
            ThreadPoolUtil.execute(new Runnable() {
                @Override
                public void run() {
                    //初始化数据库,dao层
                    DataDaoManager.initialize(context, IMToken.init().getUUID(), Workspace.WORKSPACE_USER);
                }
            });
        }
    }

    /**
     * 应用更新完成，安装应用
     *
     * @param event
     */
    @Subscribe(tags = {@Tag("InstallApkEvent")})
    public void InstallApkEvent(RxBusBean.InstallApkEvent event) {
        // A finished download goes to the install-permission check with its path and url;
        // otherwise the current progress updates the download notification.
        if (event == null) return;
        if (event.isComplete) {
            AppUpdateDialog.checkInstallApkPer((FragmentActivity) context, event.path, event.url);
        } else {
            NotificationProgressUtils.showNotificationProgressApkDown(AndroidApplication.mContext,
                    event.progress);
        }
    }

    /**
     * 登录成功
     *
     * @param login
     */
    @Subscribe(tags = {@Tag("loginsuccess")})
    public void OnLoginSuccess(LoginBean login) {
        //设置需要刷新我的项目列表
        Tools.setIsRefreshMyProject(true);
        // The token was just stored, so this time loginSucces runs its requests.
        loginSucces();
    }

    @Subscribe(tags = {@Tag("PunlishSuccess")})
    public void OnPunlishSuccess(String punlish) {
        // Needs mainView, which only the injected constructor sets.
        mainView.showPunlishSuccess();
    }

    @Subscribe(tags = {@Tag("onGetPushToken")})
    public void OnGetPushToken(String pushToken) {
        // Stored in the static Tools.pushToken for use elsewhere.
        Tools.pushToken = pushToken;
    }


    /**
     * 获取静态语言资源 (labels such as the degrees), kept as ApiConnection's code_json
     */
    private void getStaticLocale() {
        // The whole body is read and parsed as one JSON object. If parsing fails, the stack trace
        // is printed and the previous code_json is kept.
        ZenbeNixApi.get_static_locale(context, new DefaultObserver<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody body) {
                try {
                    ApiConnection.getInstance().setCode_json(new JSONObject(body.string()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
            }
        });
    }

    /**
     * 获取自己的权限
     */
    private void getScope() {
        // Asks for the scope list with the stored session token.
        ZenbeNixApi.get_scopes(
                SharedPreferencesUtil.instance().getSession_token(),
                new com.ixtevan.tt.retrofit.net.interactor.DefaultObserver<ScopeListBean>() {
                    @Override
                    public void onSuccess(ScopeListBean bean) {
                        // The old sticky ScopeListBean is removed before posting, so later
                        // subscribers get only the newest list.
                        com.ixtevan.zenbenix.utils.rxbus.RxBus.getDefault().removeStickyEvent(ScopeListBean.class);
                        com.ixtevan.zenbenix.utils.rxbus.RxBus.getDefault().postSticky(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                    }
                });
    }

    /**
     * 接收Token获取失败的通知
     */
    @Subscribe(tags = {@Tag("Token_Error_Tag")})
    public void tokenError(String msg) {
        // Ignores every token error after the first, so many failing requests at once cause a
        // single logout.
        if (hasReceiveTokenErrorBus) {
            return;
        }
        hasReceiveTokenErrorBus = true;
        // Logs out with the expired-login message, then records the event in the crash log.
        LoginAndRegisterPresenter.loginOut(context, "登录已失效,请重新登录");
        MCrashHandler.getInstance().recordLog("Token失效，错误码80001");
    }

    /**
     * 长连接状态变更
     *
     * @param status
     */
    @Subscribe(tags = {@Tag("SOCKET_CONNECT_STATUS")})
    public void onConnectStatusChange(String status) {
        // Only status "1" is acted on; every other status is ignored.
        if ("1".equals(status)) {
            // After 5000 ms, the JPush registration id is sent to the push service so the device
            // is bound to the connected account.
            AndroidApplication.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.e("PushManager", "onConnectStatusChange---成功-延时上报设备Id绑定");
                    // If no push service is registered, the binding is skipped.
                    if (PushModuleManager.getPushService() != null) {
                        PushModuleManager.getPushService().deveiceRegistration(context, JPushUtils.getRegistrationID
                                (context));
                    }
                }
            }, 5000L);//延时上报设备id
        }
    }

    @Subscribe(tags = {@Tag("KICKEDOUT_TAG")})
    public void kickedout(String msg) {
        // Unlike tokenError, this passes the server's message and true to loginOut and has no
        // once-only guard.
        LoginAndRegisterPresenter.loginOut(context, msg, true);
    }

    @Override
    public void onDestroy() {
        ScreenListenerManager.getInstance().release();//关闭亮灭屏广播
        // Any exception from unregistering is swallowed, so the network receiver below is still
        // unregistered.
        try {
            RxBus.get().unregister(this);
        } catch (Exception e) {

        }
        //取消注册 网络监听广播
        UnregisterReceiver();
        
    }

    /**
     * Clearing the static invite stops onResume from reopening the call screen; the notification
     * and any open VideoInCallActivity are removed as well.
     */
    @Subscribe(tags = {@Tag("CLEAR_VIDEO_IN_CALL")})
    public void clearVideoCmd(String Msg) {
        Log.e("MainPresenter", "clearVideoCmd");
        PushManager.inviterVideoCmd = null;
        NotificationUtils.clearVideoConferenceNotification(context.getApplicationContext());//清除视频会议通知
        AppManager.getAppManager().finishVideoInCallActivity();
    }

    /**
     * Does the same as clearVideoCmd, under a different bus tag.
     */
    @Subscribe(tags = {@Tag("CLOSE_VIDEO_IN_CALL")})
    public void closeVideo(String Msg) {
        Log.e("MainPresenter", "closeVideo");
        PushManager.inviterVideoCmd = null;
        NotificationUtils.clearVideoConferenceNotification(context.getApplicationContext());//清除视频会议通知
        AppManager.getAppManager().finishVideoInCallActivity();
    }

    @Subscribe(tags = {@Tag("START_VIDEO_IN_CALL")})
    public void startInCall(VideoPushCmd inviterVideoCmd) {
        // The invite is stored statically before anything else, so onResume can still open the
        // call if it is not launched here.
        Log.e("MainPresenter", "startInCall:" + inviterVideoCmd.toString());
        try {
            PushManager.inviterVideoCmd = inviterVideoCmd;
            /**检测权限 -- 解锁界面*/
            RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
            // Asks for DISABLE_KEYGUARD when it is not granted. The result is ignored and the
            // method does not wait for it.
            if (!rxPermissions.isGranted(Manifest.permission.DISABLE_KEYGUARD)) {
                rxPermissions.requestEachCombined(Manifest.permission.DISABLE_KEYGUARD)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });
            }
            // Wakes and unlocks the screen. The call screen starts only if the keyguard no longer
            // blocks input and the app is in front; otherwise the stored invite waits for
            // onResume.
            ScreenUtil.wakeUpAndUnlock(context);
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            if (!keyguardManager.inKeyguardRestrictedInputMode()) {
                if (AndroidApplication.isApplicationFront()) {
                    Intent intent = new Intent(context, VideoInCallActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("inviterVideoCmd", inviterVideoCmd);
                    context.startActivity(intent);
                } else {
                    Logger.t("MainPresenter").d("----后台来电---");
                }
            }
        } catch (Exception e) {

        }
    }

    @Subscribe(tags = {@Tag("CRM_TAG")})
    public void crmTips(CrmCmd crm) {
        // Shows the tip over the last activity. Tapping it opens the first button's action_url in
        // the web activity, and only if the url starts with "http"; a "tel:" url, for example, is
        // ignored.
        CommonCardBean crmData = crm.getCrm_data();
        List<CommonCardBean.ButtonListEntity> buttonList = crmData.getButton_list();
        WindowManagerDialogUtils.showCrmTips(AppManager.getAppManager().getLastActivity(), crmData.getHead_title(),
                crmData.getTitle(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no buttons, a tap does nothing.
                        if (buttonList == null || buttonList.size() == 0) return;
                        String action_url = buttonList.get(0).getAction_url();
                        if (!TextUtils.isEmpty(action_url) && action_url.startsWith("http")) {
                            IMRouter.startCommonWebActivity(context, action_url);
                        }
                    }
                });
    }

    public void onResume() {
        // Runs only when an invite is pending and a push service exists. The server is asked
        // whether the room, identified by the invite as JSON, has ended.
        if (null != PushManager.inviterVideoCmd) {
            if(null != PushModuleManager.getPushService()) {
                PushModuleManager.getPushService().isVideoRoomOver(context, GsonUtils.toJson(PushManager.inviterVideoCmd), false, new IPushModuleService.IGetVideoRoomStatusCallback() {
                    @Override
                    public void onResult(boolean isOver) {
                        // If the room is still open, the call screen is opened again. If it has
                        // ended, the stored invite and the call notification are cleared, so later
                        // resumes skip the check.
                        if (!isOver) {
                            Logger.t("MainPresenter").d("onResume,启动视频邀请:" + PushManager.inviterVideoCmd.toString());
                            Intent intent = new Intent(context, VideoInCallActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("inviterVideoCmd", PushManager.inviterVideoCmd);
                            context.startActivity(intent);
                        } else {
                            Logger.t("MainPresenter").d("onResume,视频不存在:");
                            PushManager.inviterVideoCmd = null;
                            NotificationUtils.clearVideoConferenceNotification(context.getApplicationContext());//清除视频会议通知
                        }
                    }
                });

            }
        }
    }

    public void onPause() {
    }

    /**
     * 收到新消息时，根据当前会话、@信息及免打扰设置决定是否播放声音和震动
     *
     * @param msg
     */
    @Subscribe(tags = {@Tag("MSG_VIBARTOR_VOICE")})
    public void MSG_VIBARTOR_VOICE(Msg msg) {
        // Both flags start false and are set only when all of these hold: the app is in the
        // foreground, the message has a conversation id, that conversation is not open in the top
        // ChatActivity, and there is push content or @ text. On top of that, the message must
        // mention the user or "@所有人", or the conversation's receive status must not be 1.
        boolean hasAnnount = false;
        boolean hasVaibr = false;
        try {
            if (AppUtils.isRunForeground(IMContext.instance().get())) {
                if (msg != null && !TextUtils.isEmpty(msg.getConversation_id())) {
                    String localChatId = msg.getConversation_id();
                    Activity activity = AndroidApplication.getTopActivity();
                    // The user is already looking at this conversation, so no sound or vibration
                    // is played.
                    if (activity instanceof ChatActivity && localChatId.equals(((ChatActivity) activity).getConversationId())) {
                        //当前会话在最前面会话
                    } else {
                        String pushContent = msg.getPush_content();
                        String atContent = null;
                        // @ text is taken from the message only when there is no push content: the
                        // text of a text message or the desc of a file message.
                        if (TextUtils.isEmpty(pushContent)) {//推送消息为空
                            if (MsgContentType.txt.value().equals(msg.getSubtype())) {//文本消息
                                String text = msg.getData().getText();
                                if (TextSpan.isContainAt(text)) {
                                    atContent = String.valueOf(TextSpan.converseAtInfo(text));
                                }
                            } else if (MsgContentType.files.value().equals(msg.getSubtype())) {//文件消息
                                String text = msg.getData().getDesc();
                                if (TextSpan.isContainAt(text)) {
                                    atContent = String.valueOf(TextSpan.converseAtInfo(text));
                                }
                            }
                        }
                        // With neither push content nor @ text, both flags stay false.
                        if (TextUtils.isEmpty(pushContent) && TextUtils.isEmpty(atContent)) {//没有@消息
                            //不打开声音和震动
                        } else {//有@消息
                            //判断是否有@我的信息
                            String myPersonId = IMToken.init().getPersonInfoBean().getName();
                            boolean hasAtMy = false;
                            if (!TextUtils.isEmpty(atContent)) {
                                hasAtMy = atContent.contains("@" + myPersonId) || atContent.contains("@所有人");
                            }
                            if (!TextUtils.isEmpty(pushContent)
                                    && (pushContent.contains("@" + myPersonId) || pushContent.contains("@所有人"))) {
                                hasAtMy = true;
                            }
                            //有@我的，或会话未设置免打扰时打开声音和震动
                            if (hasAtMy || IMSPUtil.instance().getConversationRevStatus(msg.getConversation_id()) != 1) {
                                hasAnnount = true;
                                hasVaibr = true;
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // The finally block runs even after an exception, so an alert call still happens with
            // whatever flags were set (both false if the exception came early). Nothing plays
            // unless the stored status is 0.
            int status = IMSPUtil.instance().getSettingNotifyStatus();//用户消息接收状态
            Log.e("=========", "消息通知状态：" + status);
            if (status == 0) {
                NotificationUtils.showVibartorAndVoice(context, hasVaibr, hasAnnount);
            }
        }
    }

    /**
     * Only logs the push extra; routing is done in initPushBundle.
     */
    public void onNewIntent(Intent intent) {
        Log.e("----PushRouteUtils----", "---onNewIntent---");
        if (intent != null) {
            Log.e("----PushRouteUtils----", "---onNewIntent---pushContent:" + intent.getStringExtra("YWK_INTENT_KEY_PUSH_CONTENT"));
        }
    }

    public void initPushBundle(Intent intent) {
        Log.e("----PushRouteUtils----", "---MainPresenter-----initPushBundle---");
        // Needs a logged-in user and a non-empty push extra. The extra is blanked right after it
        // is read, so calling again with the same intent returns early.
        if (intent != null && IMToken.init().isLogin()) {
            String pushContent = intent.getStringExtra("YWK_INTENT_KEY_PUSH_CONTENT");
            Log.e("----PushRouteUtils----", "---MainPresenter------pushContent---" + pushContent);
            if (TextUtils.isEmpty(pushContent)) return;
            //清空推送内容，避免重复处理
            intent.putExtra("YWK_INTENT_KEY_PUSH_CONTENT", "");
            PushData pushData = new Gson().fromJson(pushContent, PushData.class);
            // A payload that parses to null or has no alias_type is dropped.
            if (pushData == null || TextUtils.isEmpty(pushData.getAlias_type())) {
                Log.e("----PushRouteUtils----", "---MainPresenter------pushData == null || TextUtils.isEmpty" +
                        "(pushData" +
                        ".getAlias_type())---");
                return;
            }
            // When the socket is offline, the conversation's messages are loaded from the local
            // database before routing.
            if (!IMManager.isSocketConnect()) {//是否离线状态
                //离线走本地数据库
                IMUtils.getMessageByChatId(pushData.getConversation_id());
            }
            //延时跳转到通知对应的会话
            UIHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.e("----PushRouteUtils----", "---MainPresenter-----PushRouteUtils.openActivity");
                    PushRouteUtils.openActivity(context, pushContent);
                    if (context instanceof CompanyMainActivity) {
                        ((CompanyMainActivity) context).switchFragment("message");
                    } else if (context instanceof MainActivity) {
                        ((MainActivity) context).switchFragment("message");
                    }
                }
            }, 500L);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void checkStoragePermission(RxPermissions permissions) {
    }

    /**
     * Continues the prompt chain after the notification dialog closes, by calling checkSelfStart
     * on the presenter it was given.
     */
    private class DismissListener implements DialogInterface.OnDismissListener {
        private MainPresenter presenter;

        public DismissListener(MainPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            presenter.checkSelfStart();
        }
    }

}
