/*
 * Runs the account-cancellation screen: three server checks (wallet, user type, work) run on open,
 * and each result sets a status row whose enabled state acts as its pass flag. checkStatus reads
 * those three flags plus the agreement checkbox to decide whether the agreement row shows and
 * whether submit is enabled. Submitting opens a reused code dialog and either requests an SMS code
 * or resumes the remaining cooldown. The static sGetVCodeTime and the RxJava countdown in
 * startTimer share the 60-second resend rule. Entering a code calls the cancel API, and success
 * logs the user out.
 */
package com.ixtevan.zenbenix.view.activity.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.presenter.LoginAndRegisterPresenter;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.Md5Util;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.company.constant.WebUrl;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.imui.utils.TextSpan;
import com.ixtevan.imui.utils.TextViewUtils;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.AccountCheck;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AccountCancellationActivity extends BaseActivity {

    /**
     * Each status TextView is enabled only in the Success state, so its isEnabled() value is the
     * pass flag that checkStatus reads.
     */
    @BindView(R.id.wallet_status_tv)
    TextView mWalletStatusTv;
    @BindView(R.id.usertype_status_tv)
    TextView mUserTypeStatusTv;
    @BindView(R.id.work_status_tv)
    TextView mWorkStatusTv;
    /**
     * Content views stay in their layout state unless the server returns a non-empty message for
     * that check.
     */
    @BindView(R.id.wallet_content_tv)
    TextView mWalletContentTv;
    @BindView(R.id.usertype_content_tv)
    TextView mUserTypeContentTv;
    @BindView(R.id.work_content_tv)
    TextView mWorkContentTv;
    @BindView(R.id.agreement_tv)
    TextView mAgreementTv;
    @BindView(R.id.cb)
    CheckBox mCheckBox;
    @BindView(R.id.submit_bt)
    Button mSubmitBt;
    @BindView(R.id.agreement_rl)
    RelativeLayout mAgreementRl;



    /**
     * Cooldown length in seconds, used both as the full countdown after a code is sent and as the
     * base in getTimeLess.
     */
    private static final int COUNTTIME = 60;        //重新获取验证码的时间
    /**
     * Static, so the cooldown outlives this activity instance and carries over when the screen is
     * reopened in the same process. A value of 0 means no code is pending, which makes getTimeLess
     * return 0.
     */
    private static long sGetVCodeTime = 0L;         //获取验证码的时间
    /**
     * Holds the subscription of the countdown currently running, so cancelTimer and onDestroy can
     * stop it.
     */
    private Disposable timeDisposable;
    private Dialog dialog;
    private View dialogView;
    /**
     * Reassigned on every showDialog call and null before the first one, which is why the timer
     * and request callbacks null-check it.
     */
    private TextView sendCodeTv;

    /**
     * Default clears the row, Loading shows the reading text, and only Success enables the view.
     */
    enum StatusType {
        Default, Loading, Success, Failed;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountCancellationActivity.class));
    }


    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_account_cancellation;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("注销帐号");
        // init attaches the checkbox listener before reqData sets any status, so later status and
        // checkbox changes both re-evaluate the submit button.
        init();
        reqData();
    }

    @OnClick({R.id.submit_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_bt:
                //确认注销
                showDialog(this);
                // Seconds left in the cooldown. For example, if a code was sent 15 s ago this is
                // 45, so no request is made and the countdown resumes from 45. With 0 left, a new
                // code is requested.
                long getCodeLimit = getTimeLess();
                if (getCodeLimit <= 0) {
                    //可以获取验证码
                    sendCode(SharedPreferencesUtil.instance().getPhoneNum());
                } else {
                    startTimer(getCodeLimit);
                }
                break;

        }
    }

    private void init() {
        // Makes the agreement title a coloured link that opens the cancellation protocol in a web
        // page.
        TextSpan.buildColorText2(mAgreementTv, "《注销协议》",
                Color.parseColor("#F46A00"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IMRouter.startWorkLineWebActivity(AccountCancellationActivity.this,
                                WebUrl.app_cancel_protocol);
                    }
                });
        addCheckBoxListener();
    }



    private void addCheckBoxListener() {
        // Toggling the agreement re-runs checkStatus, so submit follows the checkbox only while
        // all three checks pass.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkStatus();
            }
        });
    }

    private void reqData() {
        // Marks all rows as loading, and so disabled, before the three requests are fired
        // independently. Their callbacks may arrive in any order, because each one updates only
        // its own row.
        initStatus();
        ZenbeNixApi.checkWallet(new DefaultObserver<AccountCheck>() {
            @Override
            public void onFail(int errorCode, String msg) {
                // A network or server failure shows the row as not passed, which keeps submit
                // disabled and the agreement row hidden.
                setStatus(StatusType.Failed, mWalletStatusTv);
            }

            @Override
            public void onSuccess(AccountCheck walletResult) {
                checkSuccess(mWalletStatusTv, mWalletContentTv, walletResult);
            }
        });

        ZenbeNixApi.checkUserType(new DefaultObserver<AccountCheck>() {
            @Override
            public void onFail(int errorCode, String msg) {
                setStatus(StatusType.Failed, mUserTypeStatusTv);
            }

            @Override
            public void onSuccess(AccountCheck identityResult) {
                checkSuccess(mUserTypeStatusTv, mUserTypeContentTv, identityResult);
            }
        });

        ZenbeNixApi.checkWork(new DefaultObserver<AccountCheck>() {
            @Override
            public void onFail(int errorCode, String msg) {
                setStatus(StatusType.Failed, mWorkStatusTv);
            }

            @Override
            public void onSuccess(AccountCheck workResult) {
                checkSuccess(mWorkStatusTv, mWorkContentTv, workResult);
            }
        });
    }

    private void initStatus() {
        setStatus(StatusType.Loading, mWalletStatusTv);
        setStatus(StatusType.Loading, mUserTypeStatusTv);
        setStatus(StatusType.Loading, mWorkStatusTv);
    }


    private void checkSuccess(TextView statusView, TextView contentView,
                              AccountCheck accountCheck) {
        // Starts as not passed, so a null response counts as failed.
        boolean isCanEnable = false;
        if (accountCheck != null) {
            isCanEnable = accountCheck.isCheck_result();
            // The server message is shown whether the check passed or failed, as long as it is
            // non-empty.
            if (!TextUtils.isEmpty(accountCheck.getMsg())) {
                contentView.setText(accountCheck.getMsg());
                contentView.setVisibility(View.VISIBLE);
            }
        }
        setStatus(isCanEnable ? StatusType.Success : StatusType.Failed, statusView);
    }

    /**
     * 状态显示
     */
    private void setStatus(StatusType type, TextView tv) {
        // Text, colour, icon and enabled state are all set here. Enabled is the only state that
        // checkStatus reads.
        switch (type) {
            case Default:
                tv.setText("");
                tv.setEnabled(false);
                break;
            case Loading:
                tv.setText("正在读取…");
                tv.setTextColor(ContextCompat.getColor(this, R.color.hui121));
                tv.setEnabled(false);
                break;
            case Success:
                tv.setText("已通过");
                tv.setTextColor(ContextCompat.getColor(this, R.color.green_color));
                TextViewUtils.setTextDrawable(this,R.drawable.check_success,tv,0);
                tv.setEnabled(true);
                break;
            case Failed:
                tv.setText("未通过");
                tv.setTextColor(ContextCompat.getColor(this, R.color.red_color));
                TextViewUtils.setTextDrawable(this,R.drawable.check_fail,tv,0);
                tv.setEnabled(false);
                break;

        }
        // Re-evaluated after every status change, so the submit button tracks the latest of the
        // three results.
        checkStatus();
    }

    private void checkStatus() {
        // All three rows must be enabled, meaning all passed. Only then does the agreement row
        // appear, and submit additionally needs the checkbox ticked.
        if (mWalletStatusTv.isEnabled() && mUserTypeStatusTv.isEnabled() && mWorkStatusTv.isEnabled()) {
            //都检测通过才让提交
            // 勾选是否同意协议
            if (mCheckBox.isChecked()) {
                mSubmitBt.setEnabled(true);
            } else {
                mSubmitBt.setEnabled(false);
            }
            mAgreementRl.setVisibility(View.VISIBLE);
        } else {
            mSubmitBt.setEnabled(false);
            mAgreementRl.setVisibility(View.GONE);
        }
    }

    /**
     * 发送注销帐号验证码
     */
    private void sendCode(String phone) {
        // With no stored phone, nothing is requested and no countdown starts, so the dialog's send
        // button keeps its current state.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        String token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> params = new HashMap<>();
        params.put("session_token", token);
        params.put("vtype", "cancel");
        params.put("phone", phone);
        long ts = System.currentTimeMillis();
        // The same ts value goes into both the ts parameter and the sign input, so the server can
        // recompute the sign from the request.
        params.put("ts", String.valueOf(ts));
        // The sign is the MD5 of the ts millisecond time concatenated with the stored nonce.
        params.put("sign", Md5Util.md5(ts + SharedPreferencesUtil.instance().getNonce()));


        ZenbeNixApi.get_verifycode(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int errorCode, String msg) {
                ToastUtils.showToast(msg);
                // On failure the send button is unlocked at once with the resend text, so the user
                // can retry without waiting out a cooldown.
                if (sendCodeTv != null) {
                    sendCodeTv.setEnabled(true);
                    sendCodeTv.setText(getString(R.string.cancel_resend_txt));
                }
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast(getString(R.string.cancel_code_success));
                // The send time is recorded before the full 60-second countdown starts, so
                // reopening the dialog later resumes from the right second.
                sGetVCodeTime = System.currentTimeMillis();
                startTimer(COUNTTIME);
            }
        });
    }

    /**
     * 注销帐号
     */
    private void cancelAccount(String code) {
        // Repeats the dialog's empty-code guard, so a direct call with an empty code shows the
        // same toast and makes no request.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(getString(R.string.cancel_code_null));
            return;
        }
        MyProgressUtil.showProgress(this);
        Map<String, String> params = new HashMap<>();
        params.put("vtype", "cancel");
        // The stored phone number serves as the username, the same value the code was sent to.
        params.put("username", SharedPreferencesUtil.instance().getPhoneNum());
        params.put("vcode", code);

        ZenbeNixApi.cancelAccount(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int errorCode, String msg) {
                ToastUtils.showToast(getString(R.string.cancel_code_error));
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // Clears the cooldown so a later session starts without waiting, then logs out
                // through the presenter.
                sGetVCodeTime = 0;
                ToastUtils.showToast(getString(R.string.cancel_success), Toast.LENGTH_LONG, Gravity.CENTER);
                LoginAndRegisterPresenter.loginOut(AccountCancellationActivity.this
                        ,"",true);

            }
        });
    }

    public void showDialog(final Context context) {
        // The dialog and its view are built once and reused, so any typed code and the countdown
        // text stay in the view between openings.
        if (null == dialog) {
            dialogView = ContextUtils.inflate(context, R.layout.dialog_code);
            dialog = new Dialog(context, R.style.AlertDialogStyle);
            dialog.setContentView(dialogView);
            dialog.setCanceledOnTouchOutside(false);
        }
        TextView msgTv = (TextView) dialogView.findViewById(R.id.tv_msg);
        TextView ensureTv = (TextView) dialogView.findViewById(R.id.tv_ensure);
        TextView cancelTv = (TextView) dialogView.findViewById(R.id.tv_cancel);

        EditText codeEt = (EditText) dialogView.findViewById(R.id.vcode_et);
        sendCodeTv = (TextView) dialogView.findViewById(R.id.send_code_tv);
        // The dialog is 75% of the screen width, for example 810 px on a 1080 px screen.
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (0.75 * ScreenUtil.getScreenWidth()), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogView.setLayoutParams(params);
        String phone = SharedPreferencesUtil.instance().getPhoneNum();
        msgTv.setText(getString(R.string.cancel_send_txt, phone));


        // Listeners are set again on every call. Each call replaces the previous listener, so
        // handlers do not pile up.
        ensureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = codeEt.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(getString(R.string.cancel_code_null));
                    return;
                }
                // The dialog is dismissed before the request so it cannot be resubmitted, and the
                // countdown is stopped because the flow moves on to cancellation.
                dialog.dismiss();
                cancelAccount(code);
                cancelTimer();
            }
        });

        // Closing without submitting stops the countdown. sGetVCodeTime is kept, so the next
        // submit click resumes the remaining seconds.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                cancelTimer();
            }
        });

        sendCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送验证码
                sendCode(phone);
            }
        });

        // Outside touches are disabled, so this runs mainly on back press and stops the countdown
        // the same way the cancel button does.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelTimer();
            }
        });

        // Showing only when hidden keeps repeated submit clicks from calling show twice.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private long getTimeLess() {
        //第一次开启Activity时，sGetVCodeTime为0。
        long timeLess = COUNTTIME - (System.currentTimeMillis() - sGetVCodeTime) / 1000;
        return timeLess >= 0 ? timeLess : 0;
    }

    private void startTimer(long take) {
        // A non-positive start value falls back to the full 60 seconds, so the countdown never
        // starts at zero.
        final long takeTime = take <= 0 ? COUNTTIME : take;
        // Ticks come every second from 0. take(n + 1) with the map n − tick emits n down to 0
        // inclusive. For example, with 45 it makes 46 emissions and shows 45 … 0 before
        // onComplete.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(takeTime + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return takeTime - aLong;
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (sendCodeTv != null) {
                            sendCodeTv.setEnabled(false);
                        }
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The latest countdown is stored here. cancelTimer disposes only this one.
                        timeDisposable = d;
                    }

                    @Override
                    public void onNext(Long time) {
                        if (sendCodeTv != null) {
                            sendCodeTv.setText(getString(R.string.cancel_count_txt, time));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        if (sendCodeTv != null) {
                            sendCodeTv.setEnabled(true);
                            sendCodeTv.setText(getString(R.string.cancel_resend_txt));
                        }
                    }
                });
    }

    private void cancelTimer() {
        Logger.e("cancelTimer");
        // Guards against calling dispose before any countdown has started or after it has already
        // been disposed.
        if (timeDisposable != null && !timeDisposable.isDisposed()) {
            timeDisposable.dispose();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the countdown here keeps its main-thread callbacks from touching the dialog
        // views after the activity is gone. The dialog is dismissed so its window is not left
        // attached.
        cancelTimer();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
