/*
 * onCreate first stores static handles: the instance, context, main-thread handler and process
 * name. It then sets up storage, network, IM and helpers in a fixed order. Foreground and
 * background changes drive the IM heartbeat and socket. The data-collecting SDKs in initOtherSDK
 * start from onCreate only when the privacy flag is stored. initGlobalWorkSpaceIdConfig and
 * getWorkSpaceId share the Workspace statics and one stored preference key, which keeps the
 * current workspace across starts.
 */
package com.ixtevan.zenbenix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.ixtevan.im.activity.company.constant.AppVersionType;
import com.ixtevan.im.activity.company.utils.CpySharedPreferencesUtil;
import com.ixtevan.im.common.PersonInfoHelper;
import com.ixtevan.im.utils.JitsiMeetHelper;
import com.ixtevan.imsdk.app.IMContext;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.imsdk.utils.AppLifeUtils;
import com.ixtevan.imui.messages.msgview.MsgSoupportMode;
import com.ixtevan.tt.push.PushManager;
import com.ixtevan.tt.retrofit.DataContext;
import com.ixtevan.tt.retrofit.net.ApiConnection;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.utils.Workspace;
import com.ixtevan.tt.utils.UMConfigManager;
import com.ixtevan.zenbenix.crash.MCrashHandler;
import com.ixtevan.zenbenix.process.utils.MMKVUtils;
import com.ixtevan.zenbenix.utils.AppManager;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.WindowManagerDialogUtils;
import com.ixtevan.zenbenix.widget.ddkit.DoraemonKitManager;
import com.liulishuo.filedownloader.FileDownloader;
import com.zenbenix.analysys.Analysys;

/**
 * The app's Application: sets up storage, network and IM in every process; the SDKs that collect
 * data start only after the user agreed to the privacy terms (initOtherSDK).
 */
public class AndroidApplication extends Application {
    private static final String WORK_SPACE_ID = "work_space_id";
    public static Context mContext;
    public static String processName;
    private static AndroidApplication instance;
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    private static Handler handler;

    public static class Constant {
        public static boolean isShowedAdPop;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = this;
        handler = new Handler(Looper.getMainLooper());
        processName = getProcessName();
        // MMKVUtils is set up first; the privacy flag is read from it at the end of onCreate.
        MMKVUtils.init(this);
        SharedPreferencesUtil.instance().init(this);
        DataContext.initialize(this);
        ApiConnection.initContext(this);
        IMContext.initialize(this);
        MCrashHandler.getInstance().init(this);
        FileDownloader.setup(this);
        MsgSoupportMode.getInstance().setContext(this);
        ScreenUtil.instance(this);
        AppLifeUtils.registerActivityLifecycle(this, new AppLifeUtils.AppFrontBackgroundCallback() {
            @Override
            public void onAppFront(Activity activity) {
                // On every return to the foreground, the heartbeat resumes if the socket is still
                // connected; otherwise IM is started again.
                IMManager.setAppFront(true);
                if (IMManager.isSocketConnect()) {
                    IMManager.startHearbeat();
                } else {
                    IMContext.startIM();
                }
            }

            @Override
            public void onAppBackground(Activity activity) {
                // Going to the background stops only the heartbeat; the socket is not closed here.
                IMManager.setAppFront(false);
                IMManager.stopHearbeat();
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Keeps the activity stack used by getTopActivity in step with destruction.
                AppManager.getAppManager().removeActivity(activity);
                WindowManagerDialogUtils.onActivityDestroyed(activity);
            }

            @Override
            public void onActivityCreated(Activity activity) {
                AppManager.getAppManager().addActivity(activity);
            }
        });
        // preInit runs in every case; full init waits for the flag.
        UMConfigManager.preInit(this);
        // The flag defaults to false, so until the terms are agreed to, the SDKs in initOtherSDK
        // are not started here.
        if (MMKVUtils.getBoolean(MMKVUtils.mmapIdProcess, MMKVUtils.PrivacyAgreement, false)) {
            initOtherSDK();
        }
    }

    /**
     * Starts the SDKs that may run only after the privacy terms were agreed to.
     */
    public void initOtherSDK() {
        UMConfigManager.init(this);
        PushManager.initPush(this);
        JitsiMeetHelper.initJitsiMeet();
        Analysys.instance().build(this);
        DoraemonKitManager.init(this);
    }

    public static AndroidApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return mContext;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static boolean isApplicationFront() {
        return AppLifeUtils.isApplicationFront();
    }

    public static Activity getTopActivity() {
        return AppManager.getAppManager().currentActivity();
    }

    public static String packageCode(Context context) {
        return ApiConnection.packageCode(context);
    }

    /**
     * Makes the given workspace the current one (personal or a company), keeps it and the edition
     * for the next start and connects the IM socket to it.
     */
    public static void initGlobalWorkSpaceIdConfig(int versionType, String workspaceId) {
        // The statics change first; the id is then saved with commit(), which writes
        // synchronously.
        Workspace.WORKSPACE_USER = workspaceId;
        // Company mode applies only when versionType equals the company value; any other number
        // counts as personal.
        Workspace.isCompany = versionType == AppVersionType.company.value();
        CpySharedPreferencesUtil.instance().setDefalutVersionType(versionType);
        prefs().edit().putString(WORK_SPACE_ID, workspaceId).commit();
        String phone = SharedPreferencesUtil.instance().getPhoneNum();
        // The edition, and in company mode the company id, are saved under the user's phone
        // number.
        PersonInfoHelper.instance().saveSelectAppversion(phone, Workspace.isCompany ? AppVersionType.company : AppVersionType.person);
        if (Workspace.isCompany) {
            PersonInfoHelper.instance().saveSelectCompanyId(phone, workspaceId);
        }
        // Logs IM in again only when an IM token login exists.
        if (IMToken.init().isLogin()) {
            IMManager.login();
        }
    }

    /**
     * The workspace kept by initGlobalWorkSpaceIdConfig, made current again.
     */
    public static String getWorkSpaceId() {
        // Falls back to the default workspace when none was stored. As a side effect, it rewrites
        // both statics, which restores the state that initGlobalWorkSpaceIdConfig saved.
        String id = prefs().getString(WORK_SPACE_ID, Workspace.WoRKSPACE_DEFAULT);
        Workspace.WORKSPACE_USER = id;
        // isCompany comes from the stored edition, not from the id.
        Workspace.isCompany = CpySharedPreferencesUtil.instance().getDefalutVersionType() == AppVersionType.company.value();
        return id;
    }

    /**
     * The same preferences that SharedPreferencesUtil was set up with in onCreate.
     */
    private static SharedPreferences prefs() {
        return SharedPreferencesUtil.instance().sharedPreferences;
    }
}
