/*
 * Shows a short animated loading screen, then sends the user on to the next screen chosen by the
 * type passed in the intent. open starts the screen only when the network is available, and packs
 * the type ordinal, a console type and a workspace id into extras. onCreate reads these back and
 * sets the footer captions. A 100-tick countdown drives the progress bar and label, and when it
 * ends its completion action picks the destination. For type 2 it first checks the token and then
 * makes up to two chained server requests. While the screen is open a bus subscription handles
 * token-expiry events, and onDestroy cancels both the subscription and the countdown.
 */
package com.ixtevan.im.activity.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.crash.MCrashHandler;
import com.ixtevan.zenbenix.presenter.LoginAndRegisterPresenter;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.activity.login.LoginNewActivity;
import com.ixtevan.zenbenix.view.activity.main.MainActivity;
import com.ixtevan.im.activity.company.constant.AppVersionType;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.utils.NetUtils;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.zenbenix.ChargeStatusBean;
import com.ixtevan.tt.retrofit.model.zenbenix.MemberTipsBean;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class LoadingSwitchActivity extends BaseActivity {
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(com.ixtevan.imui.R.id.progress)
    TextView progress;
    @BindView(R.id.buttom_text_version)
    TextView buttomTextVersion;
    @BindView(R.id.buttom_text_desc)
    TextView buttomTextDesc;
    /**
     * Holds the ordinal passed to open. In the tick and completion switches, types 0 and 1 lead to
     * MainActivity and type 2 takes the company route. Any other value shows no label and has no
     * completion branch, so the screen stays open.
     */
    private int appType = 0;
    /**
     * This default is overwritten in onCreate by the "workspace_id" extra, which is null when the
     * intent has no such extra.
     */
    private String workPaceId = "yunxun_999999999";
    /**
     * Default 2 applies only when the extra is missing; the three-argument open always sends 3.
     * The value is forwarded unchanged to CompanyMainActivity and CompanyPayActivity.
     */
    private int workConsoleType = 2;

    /**
     * Period in milliseconds between ticks. With 100 ticks and a 1 ms initial delay, the last tick
     * arrives at about 1 + 99 × 7 = 694 ms.
     */
    private long time = 7;
    /**
     * Keeps the countdown subscription so onDestroy can cancel it.
     */
    private Disposable disposable1;
    /**
     * One-shot guard for tokenError. It is never reset, so only the first token-error event during
     * this screen's life is handled.
     */
    private boolean hasReceiveTokenErrorBus = false;

    public static void open(Context context, int workConsoleType, AppVersionType appType, String workspaceId) {
        // When offline, only a toast is shown and no activity is started.
        if (!NetUtils.isNetWorkAvailable(context)) {
            ToastUtils.showToast("网络已断开,请检查网络设置", Toast.LENGTH_LONG, Gravity.CENTER);
            return;
        }
        Intent intent = new Intent(context, LoadingSwitchActivity.class);
        // The ordinal is read back as an int in onCreate and compared against the literal cases 0,
        // 1 and 2 in initView.
        intent.putExtra("type", appType.ordinal());
        intent.putExtra("work_console_type", workConsoleType);
        intent.putExtra("workspace_id", workspaceId);
        context.startActivity(intent);
    }

    public static void open(Context context, AppVersionType appType, String workspaceId) {
        // Uses console type 3, which differs from the default of 2 that onCreate falls back to.
        open(context, 3, appType, workspaceId);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_loadingswitch;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets tokenError receive events for the whole life of the screen;
        // onDestroy unregisters.
        RxBus.get().register(this);
        appType = getIntent().getIntExtra("type", 0);
        workPaceId = getIntent().getStringExtra("workspace_id");
        workConsoleType = getIntent().getIntExtra("work_console_type", 2);
        // Any type other than the company value gets the second pair of captions.
        if (appType == AppVersionType.company.value()) {
            buttomTextVersion.setText("企业版");
            buttomTextDesc.setText("让数字化工作更高效、更便捷、更自由");
        } else {
            buttomTextVersion.setText("商机版");
            buttomTextDesc.setText("一个垂直于数字化的云工作服务平台");
        }
        // Must run after the extras are read, because the tick and completion callbacks read
        // appType, workPaceId and workConsoleType.
        initView();
    }

    private void initView() {
        // Emits 1 to 100, the first after 1 ms and then every `time` ms. Ticks are moved to the
        // main thread because they update views.
        disposable1 = Observable.intervalRange(1, 100, 1, time, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                               @Override
                               public void accept(Long aLong) throws Exception {
                                   // The tick value serves directly as both the progress and the
                                   // percentage in the label, so the last tick shows 100%.
                                   progressBar.setProgress(aLong.intValue());
                                   switch (appType) {
                                       // Type 0 advances only the bar and changes no label text.
                                       case 0:
                                           break;
                                       case 1:
                                           progress.setText("正在进入商机版" + aLong.intValue() + "%");
                                           break;
                                       case 2:
                                           progress.setText("正在进入企业版" + aLong.intValue() + "%");
                                           break;
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                switch (appType) {
                                    case 0:
                                        startActivity(new Intent(mContext, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                        finish();
                                        break;
                                    case 1:
                                        startActivity(new Intent(mContext, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                        finish();
                                        break;
                                    case 2:
                                        // With no stored token, the user goes to login with
                                        // argument 2 and no network request is made.
                                        if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getCwssoToken())) {
                                            LoginNewActivity.open(mContext, 2);
                                            finish();
                                        } else {
                                            // With a token, the workspace's charge status decides
                                            // between the main company screen, the pay screen and
                                            // the tips check below.
                                            HttpCompanyApi.getChargeStatus(workPaceId, new DefaultObserver<ChargeStatusBean>() {
                                                @Override
                                                public void onSuccess(ChargeStatusBean chargeStatusBean) {
                                                    // A null response or missing content is handled the
                                                    // same way as the paid case.
                                                    if (chargeStatusBean == null || chargeStatusBean.getContent() == null) {
                                                        CompanyMainActivity.open(mContext, workPaceId, workConsoleType);
                                                        finish();
                                                    } else if (chargeStatusBean.getContent().getHasCharged() != 0) {// 已支付
                                                        CompanyMainActivity.open(mContext, workPaceId, workConsoleType);
                                                        finish();
                                                    } else {//未支付
                                                        // Unpaid: the tips query, keyed by workspace and
                                                        // user uuid, decides whether the pay screen is
                                                        // shown.
                                                        HttpCompanyApi.getTips(workPaceId,
                                                                SharedPreferencesUtil.instance().getUUid(),
                                                                new DefaultObserver<MemberTipsBean>() {

                                                            @Override
                                                            public void onFail(int code, String msg) {
                                                                // If the tips request fails, the user goes to the
                                                                // main company screen instead.
                                                                CompanyMainActivity.open(mContext, workPaceId,workConsoleType );
                                                                finish();
                                                            }

                                                            @Override
                                                            public void onSuccess(MemberTipsBean memberTipsBean) {
                                                                // isTippedCharge of 0 opens the pay screen and any
                                                                // other value opens the main screen; both paths
                                                                // finish this loader.
                                                                if (memberTipsBean.getContent().getIsTippedCharge() == 0) {//未提示过
                                                                    CompanyPayActivity.open(mContext, workPaceId, workConsoleType);
                                                                } else {//已提示过
                                                                    CompanyMainActivity.open(mContext, workPaceId, workConsoleType);
                                                                }
                                                                finish();
                                                            }
                                                        });
                                                    }
                                                }

                                                @Override
                                                public void onFail(int code, String message) {
                                                    // If the charge-status request fails, the user still
                                                    // goes to the main company screen, so the loader
                                                    // does not stay open.
                                                    CompanyMainActivity.open(mContext, workPaceId, workConsoleType);
                                                    finish();
                                                }
                                            });
                                        }
                                        break;
                                }
                            }
                        });
    }

    @Subscribe(tags = {@Tag("Token_Error_Tag")})
    public void tokenError(String json) {
        if (hasReceiveTokenErrorBus) return;
        // The flag is set before any side effects, so a repeat event cannot start a second logout.
        hasReceiveTokenErrorBus = true;
        Toast.makeText(this, "登录已失效,请重新登录", Toast.LENGTH_SHORT).show();
        LoginAndRegisterPresenter.loginOut(this);
        MCrashHandler.getInstance().recordLog("Token失效，错误码80001");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The try block keeps an exception from unregister from skipping the disposal below.
        try {
            RxBus.get().unregister(this);
        } catch (Exception e) {
        }
        // Disposing stops further ticks and the completion action, so a destroyed loader does not
        // start another screen.
        if (disposable1 != null) {
            disposable1.dispose();
        }
    }

}
