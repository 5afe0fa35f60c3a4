/*
 * Logs a user in through ZenbeNixApi.login. On success it saves the result, starts the IM login,
 * posts a "loginsuccess" bus event and notifies the view; on failure it reports a fixed message to
 * the view. Construction links both sides by calling setPresenter on the view.
 */
package com.ixtevan.shao.presenter;

import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.ixtevan.im.imservice.manager.IMLoginManager;
import com.ixtevan.shao.presenter.impl.LoginContract;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.tt.retrofit.model.clouderwoek.LoginBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import javax.inject.Inject;

public class LoginPresenter implements LoginContract.Presenter {
    private LoginContract.View loginView;

    @Inject
    public LoginPresenter(LoginContract.View loginView) {
        this.loginView = loginView;
        // The view is dereferenced right away, so a null view throws here even though the
        // callbacks below null-check loginView.
        this.loginView.setPresenter(this);
    }

    @Override
    public void onCreate() {

    }

    //登录
    @Override
    public void login(final String username, final String password) {
        // A null or empty username or password returns with no request and no view callback, so
        // the view is never told.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            return;
        }
        // Tools.pushToken is read when login is called and sent along with the credentials.
        ZenbeNixApi.login(username, password, Tools.pushToken, true, new DefaultObserver<LoginBean>() {
            @Override
            public void onFail() {
                if (loginView != null) {
                    loginView.onLoginFail("登录失败");
                }
            }

            @Override
            public void onSuccess(LoginBean loginBean) {
                // Login info and the username and password pair are saved before the IM login and
                // the bus post, so both run after storage is written.
                SharedPreferencesUtil.instance().saveLoginInfo(loginBean);
                SharedPreferencesUtil.instance().saveUsername(username, password);
                IMLoginManager.instance().login();
                if ("yingyongbao".contains("zhihuitui")) {
                    TalkingDataAppCpa.onLogin(loginBean.getId());
                }
                // Subscribers registered on the "loginsuccess" tag receive the same LoginBean that
                // the view gets.
                RxBus.get().post("loginsuccess", loginBean);
                if (loginView != null) {
                    loginView.onLoginSuccess(loginBean);
                }
            }
        });
    }
}
