/*
 * Handles login, registration, third-party binding, logout and the routing that follows login, and
 * hands each result back to one of three views it holds only through weak references. Password
 * login, quick login and third-party binding all end in loginSuccess. That method stores the
 * session, copies the token and phone into MMKV, sends the LoginBean to other processes and posts
 * an RxBus event. switchHostActivity and enterCompany choose between the personal main screen and
 * company screens, using stored data and server answers about the default company. synCookies2
 * writes the session token into both WebView cookie stores for a fixed set of web roots, and
 * logout wipes those stores again.
 */
package com.ixtevan.zenbenix.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;
import com.tencent.mmkv.MMKV;
import com.ixtevan.zenbenix.presenter.impl.LoginContract;
import com.ixtevan.zenbenix.presenter.impl.RegisterOtherView;
import com.ixtevan.zenbenix.process.ProcessManager;
import com.ixtevan.zenbenix.process.bean.ProcessBean;
import com.ixtevan.zenbenix.process.utils.MMKVUtils;
import com.ixtevan.zenbenix.utils.AppManager;
import com.ixtevan.zenbenix.utils.EventReporter;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.view.activity.login.LoginNewActivity;
import com.ixtevan.zenbenix.view.activity.main.MainActivity;
import com.ixtevan.zenbenix.widget.job.JobSearchTitlePopup;
import com.ixtevan.im.activity.company.CompanyMainActivity;
import com.ixtevan.im.activity.company.CompanyTypeActivity;
import com.ixtevan.im.activity.company.CreateCompanyActivity;
import com.ixtevan.im.activity.company.LoadingSwitchActivity;
import com.ixtevan.im.activity.company.SelectCompanyActivity;
import com.ixtevan.im.activity.company.constant.AppVersionType;
import com.ixtevan.im.activity.company.constant.WebUrl;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.mode.bean.SelectCompanyBean;
import com.ixtevan.im.common.PersonInfoHelper;
import com.ixtevan.im.presenter.IUPBasePresenter;
import com.ixtevan.im.presenter.view.GetAuthCodeView;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.imui.utils.ThreadPoolUtil;
import com.ixtevan.tt.bean.PushData;
import com.ixtevan.tt.push.PushManager;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.DepartureTipBean;
import com.ixtevan.tt.retrofit.model.zenbenix.LoginBean;
import com.ixtevan.tt.retrofit.model.zenbenix.OrgLoginInfoBean;
import com.ixtevan.tt.retrofit.net.ApiConnection;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.Workspace;
import com.ixtevan.tt.utils.BadgeUtils;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class LoginAndRegisterPresenter implements IUPBasePresenter {

    /**
     * Each view is held weakly so the presenter does not keep an activity alive. The matching
     * getter returns null both before a setter is called and after the view has been collected.
     */
    private WeakReference<GetAuthCodeView> mGetAuthCodeView;
    private WeakReference<RegisterOtherView> mRegisterOtherView;
    private WeakReference<LoginContract.View> loginContractView;

    private Disposable disposable;

    /**
     * Each call wraps the given view in a new WeakReference, so it replaces any view set earlier.
     */
    public void setmGetAuthCodeView(GetAuthCodeView mGetAuthCodeView) {
        this.mGetAuthCodeView = new WeakReference<>(mGetAuthCodeView);
    }

    public GetAuthCodeView getmGetAuthCodeView() {
        if (mGetAuthCodeView != null) {
            return mGetAuthCodeView.get();
        }
        return null;
    }

    public void setmRegisterOtherView(RegisterOtherView mRegisterOtherView) {
        this.mRegisterOtherView = new WeakReference<>(mRegisterOtherView);
    }

    public RegisterOtherView getmRegisterOtherView() {
        if (mRegisterOtherView != null) {
            return mRegisterOtherView.get();
        }
        return null;
    }

    public void setLoginContractView(LoginContract.View loginContractView) {
        this.loginContractView = new WeakReference<LoginContract.View>(loginContractView);
    }

    public LoginContract.View getLoginContractView() {
        if (loginContractView != null) {
            return loginContractView.get();
        }
        return null;
    }


    /**
     * 获取验证码
     */
    public void getAuthCode(Context context, String phone, String type) {
        // The type argument is passed through to HttpCompanyApi unchanged. Only the
        // GetAuthCodeView hears the result, and only if it is still attached.
        HttpCompanyApi.getAuthCode(context, phone, type, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                if (getmGetAuthCodeView() != null) {
                    getmGetAuthCodeView().getAuthCodeFail(msg);
                }
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (getmGetAuthCodeView() != null) {
                    getmGetAuthCodeView().getAuthCodeSucces();
                }
            }
        });
    }

    /**
     * 账号密码登录
     */
    public void loginNew(final Context context, final String phone, String password) {
        // The progress dialog is shown before the request, and both callbacks hide it, so the
        // dialog is never left on screen whichever way the call ends.
        MyProgressUtil.showProgress(context);
        HttpCompanyApi.login(context, phone, password, new DefaultObserver<LoginBean>() {
            @Override
            public void onFail(int code, String msg) {
                MyProgressUtil.hideProgress();
                if (getLoginContractView() != null) {
                    getLoginContractView().onLoginFail(msg);
                }
            }

            @Override
            public void onSuccess(LoginBean bean) {
                // loginSuccess runs before the view is notified, so the token and phone are
                // already saved when onLoginSuccess runs.
                loginSuccess(context, phone, bean);
                MyProgressUtil.hideProgress();
                if (getLoginContractView() != null) {
                    getLoginContractView().onLoginSuccess(bean);
                }
            }
        });
    }

    /**
     * 快速登录
     */
    public void quickLoginNew(final Context context, final String phone, String code) {
        // Same flow as loginNew, but with a verification code. Inside onFail, the parameter code
        // is the server's error code and hides the outer verification code.
        MyProgressUtil.showProgress(context);
        HttpCompanyApi.quickLogin(context,phone,code,new DefaultObserver<LoginBean>() {
            @Override
            public void onFail(int code, String msg) {
                MyProgressUtil.hideProgress();
                if (getLoginContractView() != null) {
                    getLoginContractView().onLoginFail(msg);
                }
            }

            @Override
            public void onSuccess(LoginBean bean) {
                loginSuccess(context, phone, bean);
                MyProgressUtil.hideProgress();
                if (getLoginContractView() != null) {
                    getLoginContractView().onLoginSuccess(bean);
                }
            }
        });
    }


    /**
     * 登录成功后保存登录信息并通知其他进程
     */
    private void loginSuccess(Context context, String phone, LoginBean bean) {
        // This must run first: the next line reads the cwsso token back out of
        // SharedPreferencesUtil. Swapping the two lines would copy the previous session's token
        // into MMKV.
        SharedPreferencesUtil.instance().saveLoginInfo(phone, bean);

        // Token and phone go into the MMKV store named by MMKVUtils.mmapId, the same store and key
        // that synCookies2() writes the token to.
        MMKVUtils.putString(MMKVUtils.mmapId, MMKVUtils.TOKEN, SharedPreferencesUtil.instance().getCwssoToken());
        MMKVUtils.putString(MMKVUtils.mmapId, MMKVUtils.PHONE, phone);

        ProcessBean processBean = new ProcessBean();
        processBean.setLoginBean(bean);
        // The whole LoginBean travels in a ProcessBean under message code 600 through
        // ProcessManager to the other processes.
        ProcessManager.sendMessage2Client(600, processBean);
        // Subscribers to the "loginsuccess" tag get the bean even when it is null, because only
        // the event report below checks for null.
        RxBus.get().post("loginsuccess", bean);
        // The analytics event needs the user id, so it is skipped when the server returned no
        // bean.
        if (bean != null)
            EventReporter.onEvent(context, "__register", "userid", bean.getId());
    }


    /**
     * 退出登录
     */
    public static void loginOut(Context context) {
        // An empty message means no toast is shown, and isLoginOutAll defaults to false.
        loginOut(context, "", false);
    }

    public static void loginOut(Context context, String message) {
        loginOut(context, message, false);
    }

    /**
     * Tears down the session in order: push logout with the current IM UUID, badge reset, IM UUID
     * removal, IM logout request, token removal, preference wipe, cookie wipe, then the login
     * screen opens.
     */
    public static void loginOut(Context context, String message, boolean isLoginOutAll) {
        // 如果当前在登录界面，直接return
        Activity activity = AppManager.getAppManager().currentActivity();
        // Classes are compared by simple name. If the login screen is already in front, the method
        // returns at once, so repeated logout triggers do not stack login screens or clear data
        // twice.
        if (activity.getClass().getSimpleName().equals(LoginNewActivity.class.getSimpleName())) {
            return;
        }

        Log.e("Ixtevan_socket", "---退出登录----");
        // TextUtils.isEmpty is true for both null and "", so neither one shows a toast.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }

        //注销云推送
        PushManager.logout(context, IMToken.init().getUUID());

        //注销会话红点
        BadgeUtils.clearCount(context);
        //清除掉IM的UUid
        SharedPreferencesUtil.instance().cleanIMUUID();

        //发送登出请求
        IMManager.sendLogoutReq();
        //清除掉保存的Token
        IMToken.init().clearCwssoToken(SharedPreferencesUtil.instance().sharedPreferences.edit());
        // The general data wipe runs after the token is cleared through the IMToken editor.
        SharedPreferencesUtil.instance().cleanData();
        // Removes the token cookies that synCookies2 set, so web pages opened later carry no
        // session.
        clearWebViewCache();
        //退出登录 清理企业版本工作区的切换时候的记录
        MMKV.defaultMMKV().remove("CACHE_KEY_USERGROUPS");
        // The login screen gets the same message and the mode value 2.
        LoginNewActivity.open(context, message, 2);
        JobSearchTitlePopup.clearCache();
    }

    /**
     * 绑定第三方
     */
    public void chageQuickPassword(final Context context, String platformName, final String mPhone, final String vcode) {
        // Builds the bind form from the user id, name, gender, icon and token cached in the
        // ShareSDK platform's db, so that platform must already hold an authorised session. The
        // form is then posted together with the phone and verification code.
        Map<String, String> map = new HashMap<String, String>();
        //根据名称得到第三方的信息
        Platform platform = ShareSDK.getPlatform(platformName);

        //将第三方的信息放到map集合中
        //设置openId
        map.put("third_id", platform.getDb().getUserId());
        //用户昵称
        map.put("third_name", platform.getDb().getUserName());

        //判断第三方的类型将第三方在其他app上的固定id放到集合
        if (platformName.equals(SinaWeibo.NAME)) {
            // 2 + "" yields the string "2". Each supported platform gets its own btype value, and
            // a platform name outside these three sends no btype at all.
            map.put("btype", 2 + "");
        } else if (platformName.equals(QQ.NAME)) {
            map.put("btype", 3 + "");
        } else if (platformName.equals(Wechat.NAME)) {
            map.put("btype", 1 + "");
            // For Wechat only, unionid is also sent, with the same value as third_id.
            map.put("unionid", platform.getDb().getUserId());
        }

        //判断用户性别："m" 为男性，其余按女性处理
        if ("m".equals(platform.getDb().getUserGender())) {
            // Only the exact string "m" maps to "1". Any other gender, null included, maps to "2".
            map.put("sex", "1");
        } else {
            map.put("sex", "2");
        }

        //用户图像
        map.put("avatar", platform.getDb().getUserIcon());
        //token
        map.put("access_token", platform.getDb().getToken());
        //phone
        map.put("phone", mPhone);
        //验证码
        map.put("vcode", vcode);

        // push_token is added only once Tools.pushToken has been set.
        if (Tools.pushToken != null) {
            map.put("push_token", Tools.pushToken);
        }

        // On success, the phone entered by the user, not a server value, is saved against the
        // returned user id. The flow then goes through the shared loginSuccess before the register
        // view is told.
        ZenbeNixApi.post_third_bind(map, new DefaultObserver<LoginBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(LoginBean bean) {
                if (bean != null)
                    PersonInfoHelper.instance().saveThirdLoginPhone(bean.getId(), mPhone);
                loginSuccess(context, mPhone, bean);

                if (getmRegisterOtherView() != null) {
                    getmRegisterOtherView().thirdRegisterSuccess(mPhone, bean);
                }
            }
        });

    }

    /**
     * All routes that fall back to the personal home screen pass through here, carrying the push
     * payload along.
     */
    private void enterMainActivity(Context context, String pushMessage) {
        MainActivity.open(context, pushMessage);
    }

    /**
     * Looks up the app version stored for the saved phone number. unknown and person both go to
     * MainActivity. company goes to a specific company if the push payload names one, and to the
     * default company otherwise. Example: the payload {"usergroup_id":"g1"} leads to
     * selectedCompany(context, uuid, "g1", payload).
     */
    public void switchHostActivity(Context context, String pushMessage) {
        AppVersionType appVersionType = PersonInfoHelper.instance().getAppVersion(SharedPreferencesUtil.instance().getPhoneNum());
        Logger.e("dongya--switchHostActivity-" + appVersionType);
        switch (appVersionType) {
            case unknown:
            case person:
                enterMainActivity(context, pushMessage);
                break;
            case company:
                if (!TextUtils.isEmpty(pushMessage)) {
                    // Gson parses the raw push JSON into PushData, and only its usergroup id is
                    // used here.
                    PushData pushData = new Gson().fromJson(pushMessage, PushData.class);

                    if (pushData != null && !TextUtils.isEmpty(pushData.getUsergroup_id())) {
                        selectedCompany(context, SharedPreferencesUtil.instance().getUUid(), pushData.getUsergroup_id(),pushMessage);


                    } else {
                        getDefaultEntity(context, pushMessage);
                    }
                } else {
                    getDefaultEntity(context, pushMessage);
                }

                break;
        }
    }

    /**
     * On success with content, Workspace.WORKSPACE_USER is set before CompanyMainActivity opens,
     * so the new screen sees the selected company as the current workspace. On failure, or when
     * the content is missing, no screen opens.
     */
    public void selectedCompany(Context mContext, String uuid, String entityId,String pushMessage) {


        HttpCompanyApi.selectCompany(mContext, uuid, entityId, new DefaultObserver<SelectCompanyBean>() {
            @Override
            public void onSuccess(SelectCompanyBean bean) {
                if (bean != null && bean.getContent() != null) {
                    Workspace.WORKSPACE_USER = entityId;
                    CompanyMainActivity.open(mContext, entityId,pushMessage, bean.getContent().getFuncTemplate());
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }


    /**
     * A failed request, or an answer without a default entity that has a uuid, falls back to
     * MainActivity. A default entity with deleteFlag 1 shows the deletion notice: in
     * SelectCompanyActivity when other entities are listed, otherwise in CreateCompanyActivity
     * with mode 1. Any other entity becomes the workspace and opens CompanyMainActivity with its
     * function template.
     */
    private void getDefaultEntity(final Context context, String pushMessage) {


        HttpCompanyApi.getDefaultEntity(context, new DefaultObserver<DepartureTipBean>() {
            @Override
            public void onFail(int code, String msg) {
                Logger.e("dongya--HttpCompanyApi.getDefaultEntity--onFail:" + msg);

                enterMainActivity(context, pushMessage);
            }

            @Override
            public void onSuccess(DepartureTipBean departureTipBean) {

                Logger.e("dongya--HttpCompanyApi.getDefaultEntity--onSuccess:" + departureTipBean.toString());
                if (departureTipBean != null && departureTipBean.getContent() != null
                        && departureTipBean.getContent().getDefaultEntity() != null
                        && !TextUtils.isEmpty(departureTipBean.getContent().getDefaultEntity().getEntityUuid())) {
                    if (departureTipBean.getContent().getDefaultEntity().getDeleteFlag() == 1) {
                        if (departureTipBean.getContent().getEntityShowList() != null
                                && !departureTipBean.getContent().getEntityShowList().isEmpty()) {
                            SelectCompanyActivity.open(context, "你在" + departureTipBean.getContent().getDefaultEntity().getEntityName() + "的帐号已被管理员删除");
                        } else {
                            CreateCompanyActivity.open(context,1,"你在" + departureTipBean.getContent().getDefaultEntity().getEntityName() + "的帐号已被管理员删除");
                        }
                    } else {
                        Logger.e("企业版工作空间Id:" + departureTipBean.getContent().getDefaultEntity().getEntityUuid());
                        // The global workspace id is set before the company screen opens, as in
                        // selectedCompany.
                        Workspace.WORKSPACE_USER = departureTipBean.getContent().getDefaultEntity().getEntityUuid();
                        CompanyMainActivity.open(context, departureTipBean.getContent().getDefaultEntity().getEntityUuid(),pushMessage, departureTipBean.getContent().getDefaultEntity().getFuncTemplate());
                    }
                } else {
                    Logger.e("dongya--HttpCompanyApi.getDefaultEntity--onSuccess -- enterMainActivity");

                    enterMainActivity(context, pushMessage);
                }
            }
        });
    }


    /**
     * 进入用户公司
     */
    public void enterCompany(final Context mContext) {
        // Uses the same default-entity rules as getDefaultEntity, with three differences: no
        // usable entity opens CreateCompanyActivity, a function template of 0 triggers a second
        // request for the user's organisation role, and the company screen is reached through
        // LoadingSwitchActivity. Every path hides the progress dialog exactly once, and any new
        // branch must keep that.
        MyProgressUtil.showProgress(mContext);
        HttpCompanyApi.getDefaultEntity(mContext, new DefaultObserver<DepartureTipBean>() {
            @Override
            public void onFail(int code, String msg) {
                Logger.e("dongya--" + msg);
                MyProgressUtil.hideProgress();
            }

            @Override
            public void onSuccess(DepartureTipBean departureTipBean) {

                Logger.e("dongya--" + departureTipBean.toString());
                if (departureTipBean != null && departureTipBean.getContent() != null
                        && departureTipBean.getContent().getDefaultEntity() != null
                        && !TextUtils.isEmpty(departureTipBean.getContent().getDefaultEntity().getEntityUuid())) {
                    if (departureTipBean.getContent().getDefaultEntity().getDeleteFlag() == 1) {
                        // Hidden before either notice screen opens, since this branch makes no
                        // further request.
                        MyProgressUtil.hideProgress();
                        if (departureTipBean.getContent().getEntityShowList() != null
                                && !departureTipBean.getContent().getEntityShowList().isEmpty()) {
                            SelectCompanyActivity.open(mContext, "你在" + departureTipBean.getContent().getDefaultEntity().getEntityName() + "的帐号已被管理员删除");
                        } else {
                            CreateCompanyActivity.open(mContext,1,"你在" + departureTipBean.getContent().getDefaultEntity().getEntityName() + "的帐号已被管理员删除");
                        }
                    } else {
                        //模板为0时先查询当前用户的组织管理身份
                        if (departureTipBean.getContent().getDefaultEntity().getFuncTemplate() == 0) {
                            // The dialog stays up across this nested request, and both of its
                            // callbacks hide it. An isManager value of 1 or 2 opens
                            // CompanyTypeActivity with mode 1. Any other value, or a missing org,
                            // goes to LoadingSwitchActivity.
                            HttpCompanyApi.loginInfos(new DefaultObserver<OrgLoginInfoBean>() {
                                @Override
                                public void onFail(int code, String msg) {
                                    Logger.e("dongya--" + msg);
                                    MyProgressUtil.hideProgress();
                                }

                                @Override
                                public void onSuccess(OrgLoginInfoBean bean) {
                                    MyProgressUtil.hideProgress();
                                    if (bean != null && bean.getContent() != null
                                            && bean.getContent().getOrg() != null) {
                                        if (bean.getContent().getOrg().getIsManager() == 1 || bean.getContent().getOrg().getIsManager() == 2) {
                                            CompanyTypeActivity.open(mContext, 1, departureTipBean.getContent().getDefaultEntity().getEntityUuid());
                                        } else {
                                            Logger.e("企业版工作空间Id:" + departureTipBean.getContent().getDefaultEntity().getEntityUuid());
                                            LoadingSwitchActivity.open(mContext, AppVersionType.company, departureTipBean.getContent().getDefaultEntity().getEntityUuid());
                                        }
                                    } else {
                                        Logger.e("企业版工作空间Id:" + departureTipBean.getContent().getDefaultEntity().getEntityUuid());
                                        LoadingSwitchActivity.open(mContext, AppVersionType.company, departureTipBean.getContent().getDefaultEntity().getEntityUuid());
                                    }

                                }
                            });
                        } else {
                            Logger.e("企业版工作空间Id:" + departureTipBean.getContent().getDefaultEntity().getEntityUuid());
                            MyProgressUtil.hideProgress();
                            // This overload also passes the non-zero function template. The
                            // template-0 paths above call the overload without one.
                            LoadingSwitchActivity.open(mContext, departureTipBean.getContent().getDefaultEntity().getFuncTemplate(), AppVersionType.company, departureTipBean.getContent().getDefaultEntity().getEntityUuid());
                        }

                    }
                } else {
                    MyProgressUtil.hideProgress();
                    CreateCompanyActivity.open(mContext,1);
                }
            }
        });
    }


    /**
     * Every web root that synCookies2 gives session cookies to. Adding a URL here makes it receive
     * the token from the next sync onward.
     */
    private static final String[] webUrls = {"https://px.example/h5/", WebUrl.WebBaseUrl, WebUrl.crm, WebUrl.OAWebBaseUrl, WebUrl.k_eamh_url, WebUrl.api_baseIrl};


    /**
     * The MMKV write happens on the calling thread. The token is then read again and the cookies
     * are written on a ThreadPoolUtil worker, so the caller is not blocked.
     */
    public void synCookies2() {
        MMKVUtils.putString(MMKVUtils.mmapId, MMKVUtils.TOKEN,  SharedPreferencesUtil.instance().getCwssoToken());
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                String token = SharedPreferencesUtil.instance().getCwssoToken();
                synCookies2(token);
            }
        });


    }

    /**
     * For each URL, three cookies are set, each with a single name=value pair, in both the system
     * CookieManager and the com.tencent.smtt one, so pages in either WebView carry the session.
     * With 6 URLs that is 6 × 3 × 2 = 36 setCookie calls. A null token is concatenated into the
     * text "token=null".
     */
    public void synCookies2(String token) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        com.tencent.smtt.sdk.CookieManager tCookieManager = com.tencent.smtt.sdk.CookieManager.getInstance();
        tCookieManager.setAcceptCookie(true);
        for (int i = 0; i < webUrls.length; i++) {
            cookieManager.setCookie(webUrls[i], "token=" + token);
            cookieManager.setCookie(webUrls[i], "cwsso_token=" + token);
            // The app version cookie goes into both managers beside the two token cookies.
            cookieManager.setCookie(webUrls[i], "app_ver=" + ApiConnection.getAppVersion());

            tCookieManager.setCookie(webUrls[i], "token=" + token);
            tCookieManager.setCookie(webUrls[i], "cwsso_token=" + token);
            tCookieManager.setCookie(webUrls[i], "app_ver=" + ApiConnection.getAppVersion());
        }
    }


    /**
     * Removes every cookie in both cookie managers, not only the ones written for webUrls.
     */
    public static void clearWebViewCache() {
        android.webkit.CookieManager.getInstance().removeAllCookie();

        com.tencent.smtt.sdk.CookieManager.getInstance().removeAllCookie();
    }


    /**
     * No work is needed here; the view references are released in onDestory.
     */
    @Override
    public void unbindView() {

    }


    /**
     * Only the referents are cleared, and the WeakReference fields stay non-null. The getters then
     * return null, so callbacks still in flight skip their view updates, while the setters can
     * attach new views later.
     */
    @Override
    public void onDestory() {
        if (loginContractView != null) {
            loginContractView.clear();
        }

        if (mRegisterOtherView != null) {
            mRegisterOtherView.clear();
        }

        if (mGetAuthCodeView != null) {
            mGetAuthCodeView.clear();
        }
    }

}
