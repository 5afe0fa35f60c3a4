/*
 * Stores enterprise mailbox settings in MMKV and drives the sign-in flow that opens the mailbox in
 * a web page. The account, access token, corp id and corp secret are kept under keys built from
 * the workspace id, the UUID from IMToken and a setting name. open reads these and shows the
 * configuration screen, fetches a token, or asks for a login URL directly. getToken passes a new
 * token on to getLoginUrl, and getExmailCorpInfo saves corp credentials before starting getToken.
 * A static retry counter, shared by both network callbacks, allows one new token request after any
 * of the listed token error codes.
 */
package com.ixtevan.im.activity.exmail;

import android.content.Context;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;
import com.ixtevan.zenbenix.process.utils.MMKVUtils;
import com.ixtevan.im.activity.ExmailActivity;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.exmail.ExMailCorpInfo;
import com.ixtevan.tt.retrofit.model.exmail.QQMailBean;
import com.ixtevan.tt.retrofit.net.api.exmail.ExmailApi;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.Workspace;

import java.util.HashMap;
import java.util.Map;

import static com.ixtevan.zenbenix.process.utils.MMKVUtils.ExmailKey.EMAIL_ACCESS_TOKEN;
import static com.ixtevan.zenbenix.process.utils.MMKVUtils.ExmailKey.EMAIL_ACCOUNT;
import static com.ixtevan.zenbenix.process.utils.MMKVUtils.ExmailKey.EMAIL_CORPID;
import static com.ixtevan.zenbenix.process.utils.MMKVUtils.ExmailKey.EMAIL_CORPSECRET;
import static com.ixtevan.zenbenix.process.utils.MMKVUtils.ExmailKey.EXMAIL_ID;

/**
 * 类描述：企业邮箱页面辅助工具类
 */
public class ExmailEngine {
    /**
     * Created lazily by getInstance on first use, with a second null check inside the class lock
     * so that only one instance is built.
     */
    private static ExmailEngine mInstance;

    /**
     * Shared by the getToken and getLoginUrl callbacks: 0 means a retry is still allowed and 1
     * means one was already used. Each path that ends the flow with success or an error sets it
     * back to 0.
     */
    private static int sRetryCount = 0;

    public static ExmailEngine getInstance() {
        if (mInstance == null) {
            synchronized (ExmailEngine.class) {
                if (mInstance == null) {
                    mInstance = new ExmailEngine();
                }
            }
        }
        return mInstance;
    }

    /**
     * Scopes a setting to the current workspace and user. For example, workspace "w1", UUID "u9"
     * and key "k" give "w1_u9_k". A different workspace or user therefore reads its own values.
     */
    public String getMMKVKey(String key) {
        return   Workspace.getWorkspaceId() + "_" + IMToken.init().getUUID() + "_" + key;
    }

    /**
     * Same layout as the one-argument form, but the caller's prefix replaces the workspace id.
     */
    public String getMMKVKey(String prefix, String key) {
        return prefix + "_" + IMToken.init().getUUID() + "_" + key;
    }

    /**
     * 保存用户的邮箱账号
     */
    public void saveEmailAccount(String account) {
        MMKVUtils.putString(EXMAIL_ID,getMMKVKey(EMAIL_ACCOUNT), account);
    }

    /**
     * 获取用户的邮箱账号
     */
    public String getEmailAccount() {
        return MMKVUtils.getString(EXMAIL_ID,getMMKVKey(EMAIL_ACCOUNT));
    }

    /**
     * 判断用户的邮箱账号是否已绑定
     */
    public boolean isEmailAccountBind(String account) {
        // Returns true only when a non-empty stored account equals the given one. A null or empty
        // argument yields false, because equals on a non-empty string never matches null or "".
        String localAccuntn = MMKVUtils.getString(EXMAIL_ID,getMMKVKey(EMAIL_ACCOUNT));
        if (TextUtils.isEmpty(localAccuntn)) {
            return false;
        }
        if (localAccuntn.equals(account)) {
            return true;
        }
        return false;
    }

    /**
     * 保存腾讯邮箱的Token
     */
    public void saveEmailToken(String token) {
        MMKVUtils.putString(EXMAIL_ID,getMMKVKey(EMAIL_ACCESS_TOKEN), token);
    }

    /**
     * 获取腾讯邮箱的Token
     */
    public String getEmailToken() {
       return MMKVUtils.getString(EXMAIL_ID,getMMKVKey(EMAIL_ACCESS_TOKEN));
    }

    /**
     * 保存腾讯邮箱的企业corpid
     */
    public void saveEmailCorpid(String corpid) {
        MMKVUtils.putString(EXMAIL_ID,getMMKVKey(EMAIL_CORPID), corpid);
    }

    /**
     * 获取腾讯邮箱的企业corpid
     */
    public String getEmailCorpid() {
        return MMKVUtils.getString(EXMAIL_ID,getMMKVKey(EMAIL_CORPID));
    }

    /**
     * 保存腾讯邮箱的企业CorpSecret
     */
    public void saveEmailCorpSecret(String corpSecret) {
        MMKVUtils.putString(EXMAIL_ID,getMMKVKey(EMAIL_CORPSECRET), corpSecret);
    }

    /**
     * 获取腾讯邮箱的企业CorpSecret
     */
    public String getEmailCorpSecret() {
        return MMKVUtils.getString(EXMAIL_ID,getMMKVKey(EMAIL_CORPSECRET));
    }

    /**
     * 清除腾讯邮箱一些缓存信息
     */
    public void clearEmailCache(String account) {
        // Only the argument's emptiness is checked. The four entries removed are those of the
        // current workspace and user, whatever account was passed.
        if (TextUtils.isEmpty(account)) {
            return;
        }
        MMKVUtils.removeValue(EXMAIL_ID,getMMKVKey(EMAIL_ACCOUNT));
        MMKVUtils.removeValue(EXMAIL_ID,getMMKVKey(EMAIL_ACCESS_TOKEN));
        MMKVUtils.removeValue(EXMAIL_ID,getMMKVKey(EMAIL_CORPID));
        MMKVUtils.removeValue(EXMAIL_ID,getMMKVKey(EMAIL_CORPSECRET));
    }

    /**
     * 打开邮箱
     */
    public void open(Context context) {
        // An empty account makes the three-argument form fall back to the stored account.
        open(context,true,"");
    }
    /**
     * 打开邮箱
     */
    public void open(Context context,String emailAccount) {
        open(context,true,emailAccount);
    }

    /**
     * 打开邮箱 bind = true 登录成功后调用后台绑定接口
     */
    public void open(Context context,boolean bind,String emailAccount) {
        // Outside a company workspace nothing happens: no screen and no request.
        if (!Workspace.isCompany) {
            return;
        }

        if (TextUtils.isEmpty(emailAccount)) {
            emailAccount = getEmailAccount();
        }
        String accessToken = getEmailToken();
        String corpid = getEmailCorpid();
        String corpsecret = getEmailCorpSecret();
        //缺少信息的话，跳转到配置界面，让用户配置信息
        if (TextUtils.isEmpty(emailAccount) || TextUtils.isEmpty(corpid) || TextUtils.isEmpty(corpsecret)) {
            ExmailActivity.open(context, corpid, corpsecret,bind);
        } else {
            // A stored token skips the token request. If that token has expired, getLoginUrl's
            // error handling fetches a new one.
            if (TextUtils.isEmpty(accessToken)) {
                getToken(context, emailAccount, corpid, corpsecret,bind);
            } else {
                getLoginUrl(context, accessToken, emailAccount, corpid, corpsecret,bind);
            }
        }
    }

    /**
     * 获取腾讯邮箱的Token
     */
    public void getToken(final Context context, final String emailAccount,
                         final String corpid, final String corpsecret,final boolean bind) {
        MyProgressUtil.showProgress(context);
        Map<String, Object> map = new HashMap<>();
        map.put("corpid", corpid);
        map.put("corpsecret", corpsecret);
        ExmailApi.getQQExmailToken(map, new DefaultObserver<QQMailBean>() {
            @Override
            public void onFail(int errCode, String message) {
                // Resets the counter so that a later open starts with its one retry available
                // again.
                sRetryCount = 0;
                ToastUtils.showToast(getEmailBindError());
            }

            @Override
            public void onSuccess(QQMailBean entity) {
                // A null body ends the flow without resetting the counter or showing a toast.
                if (entity == null) {
                    return;
                }
                int errcode = entity.getErrcode();
                if (errcode != 0) {
                    //40001/40013/40014/40091/42001 时重新获取一次token，再次出错则直接提示错误
                    if (errcode == 40001 || errcode == 40013 || errcode == 40014
                            || errcode == 40091 || errcode == 42001) {
                        // The first listed error moves the counter from 0 to 1 and repeats the
                        // request. If the error comes back with the counter at 1, control falls
                        // through to the reset and toast below.
                        if (sRetryCount == 0) {
                            sRetryCount++;
                            getToken(context, emailAccount, corpid, corpsecret,bind);
                            return;
                        }
                    }
                    sRetryCount = 0;
                    ToastUtils.showToast(getEmailBindError());
                    return;
                }
                sRetryCount = 0;
                String accessToken = entity.getAccess_token();
                Logger.t("qqmail").d("获取到腾讯邮的Access_token");
                // With an empty token nothing is saved and the login URL is not requested.
                if (TextUtils.isEmpty(accessToken)) {
                    return;
                }
                // The token is saved first, so the next open can go straight to getLoginUrl.
                saveEmailToken(accessToken);
                getLoginUrl(context, accessToken, emailAccount, corpid, corpsecret,bind);

            }
        });
    }

    /**
     * 获取邮箱登录地址
     */
    public void getLoginUrl(final Context context, final String accessToken, final String emailAccount,
                            final String corpid, final String corpsecret,final boolean bind) {
        MyProgressUtil.showProgress(context);
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        map.put("userid", emailAccount);
        ExmailApi.getQQExmailLogin(map, new DefaultObserver<QQMailBean>() {
            @Override
            public void onFail(int errCode, String message) {
                ToastUtils.showToast(getEmailBindError());
            }

            @Override
            public void onSuccess(QQMailBean entity) {
                if (entity == null ) {
                    return;
                }
                Logger.t("qqmail").d("获取到腾讯邮的登录地址成功：" + entity.getLogin_url());
                int errcode = entity.getErrcode();
                if (errcode != 0) {
                    // These two codes end the flow at once, without any token retry.
                    if (errcode == 40003 || errcode == 60111) {
                        //提示错误
                        sRetryCount = 0;

                        ToastUtils.showToast(getEmailBindError());
                        return;
                    } else  if (errcode == 40001 || errcode == 40013 || errcode == 40014
                            || errcode == 40091 || errcode == 42001) {
                        // 重新获取一次token
                        if (sRetryCount == 0) {
                            sRetryCount++;
                            // Requests a new token instead of retrying this call. getToken then
                            // calls getLoginUrl again with the new token, and the counter set to 1
                            // stops any further retries.
                            getToken(context, emailAccount, corpid, corpsecret,bind);
                            return;
                        }
                    }
                    //其他错误直接提示
                    sRetryCount = 0;
                    ToastUtils.showToast(getEmailBindError());
                    return;
                }
                sRetryCount = 0;
                // Sends the success event on the event bus before the account is saved and the
                // page is opened.
                RxBus.get().post("EXMAIL_BIND_SUCCESS", "");

                //打开邮箱界面 并把邮箱id保存
                String emailUrl = entity.getLogin_url();
                // Binding has to happen before saveEmailAccount. bindExmail skips accounts that
                // already match the stored one, so saving first would always skip the bind.
                if (bind) {
                    //登录认证成功
                    bindExmail(context, emailAccount);
                }
                getInstance().saveEmailAccount(emailAccount);
                // Opens the returned login URL in the external web screen.
                IMRouter.startExternalWebActivity(context, emailUrl, true);
            }

        });
    }

    /**
     * 调用后台的绑定接口 一个用户只用绑定一次即可
     */
    public void bindExmail(Context context, final String email) {
        if (TextUtils.isEmpty(email)) {
            return;
        }
        // Skips the request when this account is already stored, which keeps the backend bind to
        // once per account.
        if (isEmailAccountBind(email)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("email", email);
        ExmailApi.bindQQExmail(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int errCode, String message) {
                // Clearing the stored account lets the next login bind again. It also means open
                // without an account argument shows the configuration screen next time.
                MMKVUtils.removeValue(EXMAIL_ID,getMMKVKey(EMAIL_ACCOUNT));
            }

            @Override
            public void onSuccess(BaseBean entity) {

            }

        });
    }

    /**
     * 获取企业信息 只有企业邮箱才能绑定
     */
    public void getExmailCorpInfo(final Context context, final String accunt, final boolean bind) {
        MyProgressUtil.showProgress(context);
        // Fetches the corp credentials for the current workspace id. Both values are needed before
        // a token can be requested.
        ExmailApi.getCorpInfo(Workspace.getWorkspaceId(), new DefaultObserver<ExMailCorpInfo>() {
            @Override
            public void onFail(int errCode, String message) {
                ToastUtils.showToast(getEmailBindError());
            }

            @Override
            public void onSuccess(ExMailCorpInfo entity) {
                if (entity == null) {
                    return;
                }
                if (entity.getContent() == null) {
                    return;
                }
                final String corpId = entity.getContent().getCorpId();
                final String corpSecret = entity.getContent().getCorpSecret();
                //信息存在就获取token继续逻辑，不存在就提示需要开通企业邮箱
                if (TextUtils.isEmpty(corpId) || TextUtils.isEmpty(corpSecret)) {
                    ToastUtils.showToast("请开通腾讯企业邮箱");
                } else {
                    // Saving the credentials lets later open calls skip this lookup and go
                    // straight to the token or login URL step.
                    saveEmailCorpid(corpId);
                    saveEmailCorpSecret(corpSecret);
                    //继续后面的逻辑 有必要的资料之后可以获取token了
                    ExmailEngine.this.getToken(context, accunt,
                            corpId, corpSecret,bind);
                }
            }

        });
    }

    /**
     * All failure paths in this class show this same message, whatever error code the server
     * returned.
     */
    private String getEmailBindError() {
        return "账号绑定失败";
    }
}
