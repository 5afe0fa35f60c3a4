/*
 * Confirms the user's phone with an SMS code and binds this device to the account. A hint panel
 * shows first; tv_next swaps it for the code panel and requests a code by clicking tv_get_code. A
 * successful request starts a 60-second countdown that keeps that button disabled. tv_ok sends the
 * phone, code, device id and device name to checkDeviceCode. Success returns RESULT_OK to the
 * caller, and any back action returns RESULT_CANCELED.
 */
package com.ixtevan.im.activity.attendance;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.utils.AppTool;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.net.api.attendance.AttendanceApi;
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

public class SignVerifyCodeActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout mLlContentHint;
    private TextView mTvPhone;
    private EditText mEtCode;
    private TextView mTvGetCode;
    private LinearLayout mLlContentCode;
    private TextView mTvOk;
    private TextView mTvNext;

    /**
     * initIntent reads these from UserProvider and SharedPreferencesUtil, not from an Intent. Only
     * the phone display checks for an empty value; both requests send the values as they are.
     */
    private String companyId;
    private String userUUid;
    private String userPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initIntent must run before initView, which shows userPhone, and before any click sends
        // the three values.
        initIntent();
        initTitleBar();
        initView();
    }

    private void initIntent() {

        companyId = UserProvider.getCompanyId();
        userUUid = SharedPreferencesUtil.instance().getUUid();
        userPhone = SharedPreferencesUtil.instance().getPhoneNum();
    }

    private void initTitleBar() {
        setTitle("填写验证码");
        setTopLineVisible(View.GONE);
        setTitleCor(com.ixtevan.tt.R.color.white);
        setleftButton(R.drawable.back_left_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setTitleBg(R.color.main);
        statusBarMain();
    }

    /**
     * Does not call super. Setting RESULT_CANCELED before finish tells the caller the check was
     * abandoned, and the toolbar arrow also routes here.
     */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void initView() {
        mTvNext = findViewById(R.id.tv_next);
        mTvNext.setOnClickListener(this);


        mLlContentHint = findViewById(R.id.ll_content_hint);
        mTvPhone = findViewById(R.id.tv_phone);
        mEtCode = findViewById(R.id.et_code);
        mTvGetCode = findViewById(R.id.tv_get_code);
        mTvGetCode.setOnClickListener(this);
        mLlContentCode = findViewById(R.id.ll_content_code);

        // The phone is shown only when one is stored; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(userPhone))
            mTvPhone.setText(userPhone);

        mTvOk = findViewById(R.id.tv_ok);
        mTvOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                mLlContentHint.setVisibility(View.GONE);
                mLlContentCode.setVisibility(View.VISIBLE);
                // Reuses the tv_get_code branch so the first code is requested as soon as the code
                // panel appears.
                mTvGetCode.performClick();
                break;
            case R.id.tv_get_code:
                MyProgressUtil.showProgress(mContext);
                // On failure the server message is shown and the button stays enabled for another
                // try. Only success starts the countdown.
                AttendanceApi.getSmsCode(mContext, userPhone, new DefaultObserver<BaseBeanTwo>() {
                    @Override
                    public void onFail(int status, String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseBeanTwo bean) {
                        getCodeSuccess();
                    }
                });
                break;
            case R.id.tv_ok:
                String code = mEtCode.getText().toString();
                // An empty code is rejected here and no request is made.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("请输入验证码");
                } else {
                    MyProgressUtil.showProgress(mContext);
                    Map<String, Object> map = new HashMap<>();
                    map.put("smsPhone", userPhone);
                    map.put("code", code);
                    map.put("signDeviceId", AppTool.getid(AndroidApplication.getContext()));
                    // Brand and model are joined by two spaces.
                    map.put("signDeviceName", Build.BRAND + "  " + Build.MODEL);

                    AttendanceApi.checkDeviceCode(mContext, companyId, userUUid, map, new DefaultObserver<BaseBean>() {
                        @Override
                        public void onFail(int status, String msg) {
                            ToastUtils.showToast(msg);
                        }

                        @Override
                        public void onSuccess(BaseBean bean) {
                            ToastUtils.showToast("手机号更换成功");
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so it no longer updates the view after the activity is gone.
        if (timeDisposable != null && !timeDisposable.isDisposed()) {
            timeDisposable.dispose();
        }
    }

    /**
     * Holds the latest countdown subscription, set in onSubscribe, so onDestroy can dispose of it.
     */
    private Disposable timeDisposable;

    public void getCodeSuccess() {
        // 60 秒倒计时，期间禁止重新获取
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long tick) throws Exception {
                        // interval starts at once and emits 0, 1, 2 and so on, and take(61) keeps
                        // ticks 0 to 60. This maps them to 60, 59 down to 0: tick 0 shows "60s"
                        // and tick 60 shows "0s" one minute later, then onComplete runs.
                        return 60 - tick;
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (mTvGetCode != null) {
                            // The button is disabled at subscription, before the first tick
                            // arrives, rather than in onNext.
                            mTvGetCode.setEnabled(false);
                        }
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        timeDisposable = d;
                    }

                    @Override
                    public void onNext(Long secondsLeft) {
                        // Ticks are observed on the main thread, so the text can be set directly.
                        if (mTvGetCode != null) {
                            mTvGetCode.setText(secondsLeft + "s");
                        }
                    }

                    // 错误处理
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        if (mTvGetCode != null) {
                            // Runs after the "0s" tick: the button is enabled again and relabelled
                            // for a new request.
                            mTvGetCode.setEnabled(true);
                            mTvGetCode.setText("重新获取验证码");
                        }
                    }
                });
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_sign_verify_code;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

}
