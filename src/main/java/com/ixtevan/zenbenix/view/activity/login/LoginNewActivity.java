/*
 * Android login screen that switches one layout between password login, SMS-code login and
 * registration, driven by the `type` field. A single click handler checks the agreement box, the
 * network and the phone number before calling LoginAndRegisterPresenter. The presenter answers
 * through the GetAuthCodeView and LoginContract.View callbacks in this class. A successful code
 * request starts a countdown whose Disposable is kept so initView and onDestroy can cancel it.
 * After login, the pageType passed to the open helpers decides whether to close the screen, check
 * the user's company list, or route by account version.
 */
package com.ixtevan.zenbenix.view.activity.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.presenter.LoginAndRegisterPresenter;
import com.ixtevan.zenbenix.presenter.impl.LoginContract;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.NetworkUtil;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.company.ChoiceVersionTypeActivity;
import com.ixtevan.im.activity.company.CreateCompanyActivity;
import com.ixtevan.im.activity.company.LoadingSwitchActivity;
import com.ixtevan.im.activity.company.constant.AppVersionType;
import com.ixtevan.im.activity.company.constant.WebUrl;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.mode.bean.UserCompanyListBean;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.common.PersonInfoHelper;
import com.ixtevan.im.presenter.view.GetAuthCodeView;
import com.ixtevan.imui.utils.KeyBoardUtils;
import com.ixtevan.tt.retrofit.DataContext;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.LoginBean;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Serves as both views for its own presenter, which is created by bindPresenter during onCreate
 * and released by unbindPresenter from onDestroy.
 */
public class LoginNewActivity extends BaseActivity implements GetAuthCodeView, LoginContract.View {


    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.txt_welcome_to_yunwoke)
    TextView txtWelcomeToYunwoke;
    @BindView(R.id.txt_register)
    TextView txtRegister;
    @BindView(R.id.txt_password_login)
    TextView txtPasswordLogin;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.img_clear_phone)
    ImageView imgClearPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.txt_phone)
    EditText txtPhone;
    @BindView(R.id.txt_get_authcode)
    TextView txtGetAuthcode;
    @BindView(R.id.txt_password)
    EditText txtPassword;
    @BindView(R.id.txt_login)
    TextView txtLogin;
    @BindView(R.id.rl_thrid_login)
    RelativeLayout rlThridLogin;
    @BindView(R.id.divider_1)
    View divider1;
    @BindView(R.id.divider_2)
    View divider2;
    @BindView(R.id.img_watch)
    ImageView imgWatch;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    /**
     * Read by the click handler, both text watchers and initView; changing it without calling
     * initView leaves the hints, input type and buttons of the previous mode on screen.
     */
    private int type = 1;//0 账号密码登录  1 验证码登录  2 立即注册
    /**
     * Null until bindPresenter runs near the end of onCreate.
     */
    private LoginAndRegisterPresenter loginAndRegisterPresenter;

    /**
     * Resets any earlier ImmersionBar settings, then gives this screen a white status bar with
     * icons that follow dark mode, laid out below the bar.
     */
    @Override
    public void statusBar() {
        ImmersionBar.with(this).reset().fitsSystemWindows(true).statusBarColor(R.color.white).autoDarkModeEnable(true)
                .init();
    }

    @BindView(R.id.lin_xieyi)
    LinearLayout linXieyi;
    @BindView(R.id.tv_and)
    TextView tvAnd;
    @BindView(R.id.lin_parent)
    LinearLayout linParent;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.tv_regist_agreement)
    TextView tvRegistAgreement;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.img_login_qq)
    ImageView imgLoginQq;
    @BindView(R.id.img_login_wx)
    ImageView imgLoginWx;
    @BindView(R.id.img_login_webo)
    ImageView imgLoginWebo;
    @BindView(R.id.cb_box)
    CheckBox cb_box;
    @BindView(R.id.txt_yanzhengma_login)
    TextView txtYanzhengmaLogin;

    /**
     * Trimmed number that last passed validation in the get-code branch; it is assigned only
     * there.
     */
    private String phoneNum = "";

    //getAuthCodeSucces部分的内容
    private Disposable timeDisposable;

    /**
     * Uses pageType 0 and an empty message, so onCreate shows no dialog.
     */
    public static void open(Context context) {
        open(context, 0);
    }

    /**
     * An empty msg is skipped by the TextUtils.isEmpty check in onCreate.
     */
    public static void open(Context context, int pageType) {
        open(context, "", pageType);
    }

    /**
     * Only pageType 2 adds NEW_TASK and CLEAR_TASK, which makes this screen the only activity of a
     * fresh task; the other types are pushed onto the caller's back stack.
     */
    public static void open(Context context, String msg, int pageType) {
        Intent intent = new Intent(context, LoginNewActivity.class);
        intent.putExtra("pageType", pageType);
        intent.putExtra("msg", msg);
        if (pageType == 2) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }

    // 页面类型：
    // 0（默认） loginSuccess()判断是否需要创建企业
    // 1 loginSuccess()不再跳转
    // 2 账号识别状态，需要跳转到账号选择页面
    private int pageType = 0;
    /**
     * Null when the extra is absent; TextUtils.isEmpty treats null and "" alike, so neither opens
     * the dialog.
     */
    private String msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Falls back to 0 when the caller set no extra.
        pageType = getIntent().getIntExtra("pageType", 0);
        msg = getIntent().getStringExtra("msg");
        // Paired with the unregister call in onDestroy.
        RxBus.get().register(this);
        // The text watchers are attached later in initLisenter, so this prefill does not update
        // txtLogin's enabled state.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.instance().getPhoneNum())) {
            txtPhone.setText(SharedPreferencesUtil.instance().getPhoneNum());
        }
        // Runs with the default type 1, so the screen opens in SMS-code mode; no countdown exists
        // yet, so only the labels change.
        initView();
        initLisenter();
        bindPresenter();
        if (!TextUtils.isEmpty(msg)) {
            showDialog(msg);
        }

    }

    /**
     * One-button notice built from dialog_ensure, 70% of the screen wide; for a 1080-pixel screen,
     * 1080 * 0.7 = 756 pixels, and the cast truncates any fraction.
     */
    private void showDialog(String msg) {
        View view1 = ContextUtils.inflate(mContext, R.layout.dialog_ensure);
        Dialog dialog1 = new Dialog(mContext, R.style.AlertDialogStyle);
        dialog1.setContentView(view1);

        TextView tvMsg = view1.findViewById(R.id.tv_msg);
        TextView tvEnsure = view1.findViewById(R.id.tv_ensure);
        tvMsg.setText(msg);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                (int) (ScreenUtil.getScreenWidth() * 0.7), FrameLayout.LayoutParams.WRAP_CONTENT);

        view1.setLayoutParams(params);
        // The confirm button only dismisses the dialog; nothing else reacts to it.
        tvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        dialog1.show();
    }

    /**
     * One dispatcher for every bound clickable view; each branch either changes the mode and
     * re-renders it, or validates input before handing off to the presenter or another screen.
     */
    @OnClick({R.id.img_watch, R.id.img_clear_phone, R.id.img_login_qq, R.id.txt_get_authcode, R.id.img_login_webo, R.id.img_login_wx, R.id.txt_login,
            R.id.tv_user_agreement, R.id.tv_regist_agreement, R.id.txt_password_login, R.id.txt_register,
            R.id.txt_yanzhengma_login, R.id.img_close, R.id.txt_password})
    public void click(View view) {
        switch (view.getId()) {
            // Each mode switch goes through initView, which also cancels a running countdown and
            // re-enables the code button.
            case R.id.txt_yanzhengma_login:
                type = 1;
                initView();
                break;
            case R.id.txt_password_login:
                type = 0;
                initView();
                break;
            case R.id.img_watch:
                // 129 is TYPE_CLASS_TEXT (1) plus TYPE_TEXT_VARIATION_PASSWORD (128), the masked
                // password type; the code uses 128 as the visible state and toggles between the
                // two.
                if (txtPassword.getInputType() == 128) {
                    imgWatch.setImageResource(R.drawable.login_icon_input_bukejian);
                    txtPassword.setInputType(129);
                    // Moves the cursor back to the end of the text after the input type changes.
                    txtPassword.setSelection(txtPassword.getText().toString().length());
                } else {
                    imgWatch.setImageResource(R.drawable.login_icon_input_kejian);
                    txtPassword.setInputType(128);
                    txtPassword.setSelection(txtPassword.getText().toString().length());
                }
                break;
            case R.id.txt_register:
                type = 2;
                initView();
                break;
            case R.id.img_clear_phone:
                txtPhone.setText("");
                break;
            case R.id.img_close:
                finish();
                break;
            case R.id.img_login_qq:
                if (!NetworkUtil.isNetWorkAvalible(DataContext.getsInstance().getmContext())) {
                    Toast.makeText(DataContext.getsInstance().getmContext(), "似乎已断开与互联网的链接", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Starts the SDK login through login() first, then shows the progress indicator.
                login(QQ.NAME);
                MyProgressUtil.showProgress(this);
                break;
            case R.id.img_login_webo:
                if (!NetworkUtil.isNetWorkAvalible(DataContext.getsInstance().getmContext())) {
                    Toast.makeText(DataContext.getsInstance().getmContext(), "似乎已断开与互联网的链接", Toast.LENGTH_SHORT).show();
                    return;
                }
                login(SinaWeibo.NAME);
                MyProgressUtil.showProgress(this);
                break;
            case R.id.img_login_wx:
                login(Wechat.NAME);
                MyProgressUtil.showProgress(this);
                break;
            // In password mode this same button reads "忘记密码" (set by initView), so type 0 opens
            // the password reset flow instead of requesting a code.
            case R.id.txt_get_authcode:
                if (!NetworkUtil.isNetWorkAvalible(DataContext.getsInstance().getmContext())) {
                    Toast.makeText(DataContext.getsInstance().getmContext(), "似乎已断开与互联网的链接", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (type == 0) {
                    startActivity(new Intent(this, ReviewPassword1Activity.class));
                } else {
                    // Checks run in this order: agreement box, empty number, number format; the
                    // first failure shows a toast and stops.
                    if (!cb_box.isChecked()) {
                        ToastUtils.showToast("请同意用户协议");
                        return;
                    }
                    if (TextUtils.isEmpty(txtPhone.getText().toString().trim())) {
                        ToastUtils.showToast("请输入手机号");
                        return;
                    }
                    if (!ContextUtils.isPhone(txtPhone.getText().toString())) {
                        ToastUtils.showToast("请输入正确帐号");
                        return;
                    }
                    phoneNum = txtPhone.getText().toString().trim();
					// Code login and registration send the same purpose string, so both get their
					// code through one server flow; the countdown starts only when the presenter
					// calls getAuthCodeSucces.
					if (type == 1) {
						loginAndRegisterPresenter.getAuthCode(mContext, phoneNum, "quick_login");
					} else if (type == 2) {
						loginAndRegisterPresenter.getAuthCode(mContext, phoneNum, "quick_login");
					}
                }
                break;
            case R.id.txt_login://登录
                // Field formats are not checked again here; the text watchers in initLisenter
                // disable this button unless the phone passes isPhone and the second field has a
                // valid length.
                KeyBoardUtils.closeKeybord(mAppActivity);
                if (!cb_box.isChecked()) {
                    ToastUtils.showToast("请同意用户协议");
                    return;
                }
                if (!NetworkUtil.isNetWorkAvalible(DataContext.getsInstance().getmContext())) {
                    Toast.makeText(DataContext.getsInstance().getmContext(), "似乎已断开与互联网的链接", Toast.LENGTH_SHORT).show();
                    return;
                }
                // In modes 1 and 2 the second field holds the SMS code, so registration also goes
                // through quickLoginNew.
                if (type == 0) {
                    loginAndRegisterPresenter.loginNew(mContext, txtPhone.getText().toString().trim(), txtPassword.getText().toString().trim());
                } else {
                    loginAndRegisterPresenter.quickLoginNew(mContext, txtPhone.getText().toString().trim(), txtPassword.getText().toString().trim());
                }
                break;
            case R.id.tv_regist_agreement:
                // Opens the privacy page in the in-app web screen; the next case opens the legal
                // page the same way.
                IMRouter.startWorkLineWebActivity(this, WebUrl.privacy);
                break;
            case R.id.tv_user_agreement:
                IMRouter.startWorkLineWebActivity(this, WebUrl.legal);
                break;
        }
    }

    /**
     * The focus listeners mirror each field's focus onto its divider's selected state. Both text
     * watchers apply the same enable rule to txtLogin, so editing either field re-evaluates the
     * pair.
     */
    private void initLisenter() {

        txtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    divider1.setSelected(true);
                } else {
                    divider1.setSelected(false);
                }
            }
        });

        txtPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    divider2.setSelected(true);
                } else {
                    divider2.setSelected(false);
                }
            }
        });
        txtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs on every edit of the phone field, reading the current password or code field
            // for the other half of the check.
            @Override
            public void afterTextChanged(Editable editable) {
                //密码登录
                if (type == 0) {
                    // Password mode accepts 6 to 30 characters inclusive: 5 leaves login disabled,
                    // 6 enables it, 31 disables it again.
                    if (txtPassword.getText().toString().length() >= 6 && txtPassword.getText().toString().length() <= 30 && ContextUtils.isPhone(editable.toString())) {
                        txtLogin.setEnabled(true);
                    } else {
                        txtLogin.setEnabled(false);
                    }
                }//验证码登录
                else {

                    // Code modes need at least 4 characters and set no upper bound.
                    if (txtPassword.getText().toString().length() >= 4 && ContextUtils.isPhone(editable.toString())) {
                        txtLogin.setEnabled(true);
                    } else {
                        txtLogin.setEnabled(false);
                    }
                }
            }
        });
        txtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // initView clears txtPassword, which fires this watcher with empty text and disables
            // login until the new mode's field is filled in.
            @Override
            public void afterTextChanged(Editable editable) {
                //密码登录
                if (type == 0) {
                    if (editable.toString().length() >= 6 && editable.toString().length() <= 30 && ContextUtils.isPhone(txtPhone.getText().toString())) {
                        txtLogin.setEnabled(true);
                    } else {
                        txtLogin.setEnabled(false);
                    }
                }//验证码登录
                else {

                    if (editable.toString().length() >= 4 && ContextUtils.isPhone(txtPhone.getText().toString())) {
                        txtLogin.setEnabled(true);
                    } else {
                        txtLogin.setEnabled(false);
                    }
                }
            }

        });


    }

    /**
     * Applies the current type to hints, labels, colours, visibility and input type, and clears
     * the second field. Any running countdown is cancelled first; otherwise its ticks would keep
     * overwriting the label set below with "Ns".
     */
    private void initView() {

        if (timeDisposable != null) {
            if (!timeDisposable.isDisposed()) {
                timeDisposable.dispose();
            }
            // Re-enabled only when a countdown has existed; before the first code request the
            // button keeps its layout state.
            txtGetAuthcode.setEnabled(true);
        }
        switch (type) {
            case 0://密码登录
                txtPhone.setHint("手机号");
                txtPassword.setHint("请输入密码");
                txtPassword.setText("");
                txtGetAuthcode.setText("忘记密码");
                // Same colour the countdown uses, so the forgot-password link looks like the
                // inactive code button.
                txtGetAuthcode.setTextColor(Color.parseColor("#40000000"));
                imgWatch.setVisibility(View.VISIBLE);
                txtPasswordLogin.setVisibility(View.GONE);
                txtYanzhengmaLogin.setVisibility(View.VISIBLE);
                txtRegister.setVisibility(View.VISIBLE);
                imgClose.setVisibility(View.GONE);
                txtDesc.setVisibility(View.INVISIBLE);
                // Starts masked; the eye icon then toggles between 129 and 128.
                txtPassword.setInputType(129);

                break;
            // No break: code login falls through and shares the registration layout.
            case 1://验证码登录

            case 2://立即注册
                txtPhone.setHint("输入手机号用于登录/注册");
                txtPassword.setHint("输入手机验证码");
                txtPassword.setText("");
                txtGetAuthcode.setText("获取验证码");
                txtGetAuthcode.setTextColor(Color.parseColor("#FF6710"));
                imgWatch.setVisibility(View.GONE);
                txtPasswordLogin.setVisibility(View.VISIBLE);
                txtYanzhengmaLogin.setVisibility(View.GONE);
                txtRegister.setVisibility(View.GONE);
                imgClose.setVisibility(View.GONE);
                txtDesc.setVisibility(View.VISIBLE);
                // Brings up a numeric keypad for the SMS code.
                txtPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }

    }


    //获取验证码成功
    @Override
    public void getAuthCodeSucces() {
        txtGetAuthcode.setTextColor(Color.parseColor("#40000000"));
        // 倒计时
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                . //这个方法，来的时候不堵塞，上面这一行是线程切换点。
                        take(61)
                . //修改下流里面元素的个数，修改成61个。
                        map(new Function<Long, Long>() {
                    public Long apply(Long aLong) {
                        //这里进行了减法操作。
                        return 60 - aLong;
                    }
                }).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (txtGetAuthcode != null) {
                            txtGetAuthcode.setEnabled(false);
                        }
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so initView and onDestroy can stop the countdown early.
                        timeDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Guards against views that are no longer bound when a tick arrives.
                        if (txtGetAuthcode == null) {
                            return;
                        }
                        txtGetAuthcode.setText(aLong + "s");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // Restores the enabled state, label and colour that the code modes set in
                        // initView.
                        if (txtGetAuthcode != null) {
                            txtGetAuthcode.setEnabled(true);
                            txtGetAuthcode.setText("获取验证码");
                            txtGetAuthcode.setTextColor(Color.parseColor("#FF6710"));
                        }
                    }
                });
    }

    //获取验证码失败
    @Override
    public void getAuthCodeFail(String msg) {
        // The countdown never starts on failure, so the button stays available for another try.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoginSuccess(LoginBean loginBean) {
        // Branches on the pageType given to open; loginBean itself is not read here.
        switch (pageType) {
            case 0://登录成功 进行企业数量判断
                // Looks up the companies of the stored user id; null, missing or empty content
                // opens company creation, and either way the screen closes. onFail is empty, so on
                // failure the screen stays open.
                HttpCompanyApi.getUserCompanyListInfo(mContext, SharedPreferencesUtil.instance().getUUid(), new DefaultObserver<UserCompanyListBean>() {
                    @Override
                    public void onSuccess(UserCompanyListBean userCompanyListBean) {
                        if (userCompanyListBean == null ||
                                userCompanyListBean.getContent() == null ||
                                userCompanyListBean.getContent().isEmpty()) {
                            // 无企业调转至企业创建页
                            CreateCompanyActivity.open(mContext, 0);
                            finish();
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                    }
                });
                break;
            // This branch starts no navigation and just closes the screen.
            case 1://直接关闭页面
                finish();
                break;
            case 2://检查账号身份 区分个人与企业
                // Account version is looked up by the saved phone number. A personal account
                // checks its companies: with none it opens company creation, otherwise it opens
                // LoadingSwitchActivity. A company account enters through the presenter, and an
                // unknown one opens version selection.
                AppVersionType appVersionType = PersonInfoHelper.instance().getAppVersion(SharedPreferencesUtil.instance().getPhoneNum());
                switch (appVersionType) {
                    case person:
                        // 校验是否有个人版企业身份，要么创建要么进入
                        HttpCompanyApi.getUserCompanyListInfo(mContext, SharedPreferencesUtil.instance().getUUid(), new DefaultObserver<UserCompanyListBean>() {
                            @Override
                            public void onSuccess(UserCompanyListBean userCompanyListBean) {
                                if (userCompanyListBean == null ||
                                        userCompanyListBean.getContent() == null ||
                                        userCompanyListBean.getContent().isEmpty()) {
                                    // 无企业调转至企业创建页
                                    CreateCompanyActivity.open(mContext, 0);
                                    finish();
                                } else {
                                    LoadingSwitchActivity.open(mContext, AppVersionType.person, "yunxun_999999999");
                                }
                            }

                            @Override
                            public void onFail(int errorCode, String msg) {
                            }
                        });
                        break;
                    case company:
                        loginAndRegisterPresenter.enterCompany(mContext);
                        break;
                    case unknown:
                        ChoiceVersionTypeActivity.open(mContext);
                        break;
                    // Any other version value takes no action.
                    default:
                        break;
                }
                break;
        }
    }

    @Override
    public void onLoginFail(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /***
     * 第三方登录
     */
    private void login(String platform) {
        // Builds a LoginApi for one platform name and starts it from this context. Both listener
        // callbacks only return true and do nothing else here.
        LoginApi loginApi = new LoginApi();

        //设置登录的平台后执行登录的方法
        loginApi.setPlatform(platform);
        loginApi.setOnLoginListener(new OnLoginListener() {
            @Override
            public boolean onLogin(String platform, HashMap<String, Object> res) {
                return true;
            }

            @Override
            public boolean onRegister(UserInfo info) {
                return true;
            }
        });
        loginApi.login(mContext);
    }

    /***
     * 绑定presenter
     */
    @Override
    public void bindPresenter() {
        // A single presenter instance is registered for both callback interfaces this activity
        // implements.
        loginAndRegisterPresenter = new LoginAndRegisterPresenter();
        loginAndRegisterPresenter.setmGetAuthCodeView(this);
        loginAndRegisterPresenter.setLoginContractView(this);

    }

    @Override
    public void unbindPresenter() {
        // Hands cleanup to the presenter's onDestory.
        loginAndRegisterPresenter.onDestory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dispose before leaving so no countdown tick reaches this screen's views afterwards;
        // RxBus and the presenter are released next.
        if (timeDisposable != null && !timeDisposable.isDisposed()) {
            timeDisposable.dispose();
        }
        RxBus.get().unregister(this);
        unbindPresenter();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_login_new;
    }
}
