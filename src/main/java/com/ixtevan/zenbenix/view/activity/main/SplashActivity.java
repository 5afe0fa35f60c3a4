/*
 * Launch screen that decides where the app goes next. onCreate starts WebEmptyService, registers
 * with RxBus for token errors, and closes itself when relaunched from the launcher into an
 * existing task. Until the privacy flag in MMKV is set, a dialog must be agreed first, which also
 * initialises other SDKs; otherwise it goes straight to gotoNextPage. That reads push content from
 * the Intent, creates the notification channel and routes to the guide, to logout after one second
 * when no cwsso token is stored, or to the presenter's host switch with the push content.
 */
package com.ixtevan.zenbenix.view.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.orhanobut.logger.Logger;
import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.crash.MCrashHandler;
import com.ixtevan.zenbenix.presenter.LoginAndRegisterPresenter;
import com.ixtevan.zenbenix.process.service.WebEmptyService;
import com.ixtevan.zenbenix.process.utils.MMKVUtils;
import com.ixtevan.zenbenix.utils.LogUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseAppCompatActivityFixOBug;
import com.ixtevan.zenbenix.view.dialog.PrivacyAgreementDialog;
import com.ixtevan.tt.utils.ChannelUtils;
import com.ixtevan.tt.utils.NotificationUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseAppCompatActivityFixOBug{
    private static final String TAG = "SplashActivity";
    private Disposable disposable;
    private LoginAndRegisterPresenter loginAndRegisterPresenter;
    private String pushContent;
    /**
     * Makes tokenError act once; later bus events with the same tag are ignored.
     */
    private boolean hasReceiveTokenErrorBus=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("----PushRouteUtils----" , "SplashActivity======onCreate========");
        setContentView(R.layout.activity_splash);
        AndroidApplication.getWorkSpaceId();
        startService(new Intent(this, WebEmptyService.class));
        RxBus.get().register(this);
        //已有任务栈时再次从桌面启动闪屏页，直接关闭
        final Intent intent = getIntent();
        // Not being task root means activities already sit below this one; a MAIN action with
        // LAUNCHER category marks a home-screen launch, so the existing task is kept instead of
        // running the splash again.
        if (!isTaskRoot() && intent != null) {
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                Log.e(TAG,"======再次启动闪屏页，关闭========");
                finish();
                return;
            }
        }

        // 隐私协议操作
        boolean isAgreePrivacy = MMKVUtils.getBoolean(MMKVUtils.mmapIdProcess, MMKVUtils.PrivacyAgreement,false);
        if (!isAgreePrivacy) {
            PrivacyAgreementDialog dialog = new PrivacyAgreementDialog();
            dialog.setOnAgreeListener(new PrivacyAgreementDialog.OnAgreeListener() {
                @Override
                public void onAgree() {
                    AndroidApplication.getInstance().initOtherSDK();
                    gotoNextPage(intent);
                }
            });
            dialog.showDialog(this);
        } else {
            gotoNextPage(intent);
        }


    }

    private void gotoNextPage(Intent intent) {
        if (intent != null){

           pushContent = intent.getStringExtra("YWK_INTENT_KEY_PUSH_CONTENT");
            Logger.e("----PushRouteUtils----" , "SplashActivity======pushContent========"+pushContent);

        }

        NotificationUtils.createNotificationChannel(this);
        initFirstGuide();
    }

    /**
     * 是否显示引导页
     */
    private void initFirstGuide() {
        LogUtils.e("dongya","initFirstGuide");
        // Exact match on "xiaomi": that channel never shows the guide, every other channel shows
        // it while the first-guide flag is set.
        if (!(ChannelUtils.getAppChannelName(this).equals("xiaomi"))) {
            if (SharedPreferencesUtil.instance().isGuide_First()) {
                startActivity(new Intent(this, GuideActivity.class));
                finish();
                return;
            }
        }
        // A null or empty token leads to logout after a one-second timer on the io scheduler,
        // observed on the main thread; the disposable is kept so onDestroy can cancel it if the
        // screen goes first.
        if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getCwssoToken())) {
            //token 为空退出登录
            disposable = Observable.timer(1, TimeUnit.SECONDS, Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // Disposes the one-shot timer before logging out.
                            disposable.dispose();
                            LoginAndRegisterPresenter.loginOut(SplashActivity.this);
                        }
                    });
        } else {
            loginAndRegisterPresenter = new LoginAndRegisterPresenter();
            // A fresh presenter decides the host screen, receiving pushContent read in
            // gotoNextPage, which may be null.
            loginAndRegisterPresenter.switchHostActivity(this,pushContent);
        }
    }


    @Subscribe(tags = @Tag("Token_Error_Tag"))
    public void tokenError(String name) {
        if(hasReceiveTokenErrorBus)
            return;
        hasReceiveTokenErrorBus=true;
        Toast.makeText(this, "登录已失效,请重新登录", Toast.LENGTH_SHORT).show();
        LoginAndRegisterPresenter.loginOut(this);
        MCrashHandler.getInstance().recordLog("Token失效，错误码80001");
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // disposable is set only on the empty-token path, hence the null check.
        if(disposable!=null)
            disposable.dispose();
        // Exceptions from unregister are swallowed so onDestroy always completes.
        try {
            RxBus.get().unregister(this);
        }catch(Exception e){

        }
    }

}
