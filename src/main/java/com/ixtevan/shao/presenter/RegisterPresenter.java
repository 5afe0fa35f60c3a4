/*
 * Sends verification codes, registers accounts, resets passwords and logs in through ZenbeNixApi,
 * reporting each outcome to up to three optional views. A successful registration chains straight
 * into login with the same phone and password. Login then stores the returned account data and the
 * credentials in SharedPreferencesUtil before posting an RxBus event and notifying the register
 * view. The password-reset view is not injected and must be supplied through setReviewPasswordView
 * before reviewPassword runs, or its callbacks are skipped.
 */
package com.ixtevan.shao.presenter;

import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.ixtevan.shao.presenter.impl.RegisterContrack;
import com.ixtevan.shao.utils.Md5Util;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.LoginBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import javax.inject.Inject;

public class RegisterPresenter implements RegisterContrack.Presenter {
    RegisterContrack.View view;
    RegisterContrack.RegisterView registerView;
    RegisterContrack.ReviewPasswordView reviewPasswordView;

    /**
     * Each non-null view gets this presenter before the fields are assigned; reviewPasswordView
     * stays null until its setter is called.
     */
    @Inject
    public RegisterPresenter(RegisterContrack.View view,
                             RegisterContrack.RegisterView registerView) {
         if (view != null) {
            view.setPresenter(this);
        }
        if (registerView != null) {
            registerView.setPresenter(this);
        }
        this.view = view;
        this.registerView = registerView;
    }


    @Override
    public void onCreate() {

    }

    @Override
    public void sendVcode(final String phone, String vtype, String mHashkey, String answer) {
        // The same millisecond reading is sent as plain text and also hashed with the stored
        // nonce, so both parameters must come from this one value.
        long timestamp = System.currentTimeMillis();
        ZenbeNixApi.verifycode(phone, vtype, String.valueOf(timestamp),
                Md5Util.md5(timestamp + SharedPreferencesUtil.instance().getNonce()), mHashkey, answer,
                new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Error code 20633 goes to sendVcodeFail and 0 goes to sendVcodeSuccess;
                        // any other code only shows the response message as a toast, with no view
                        // callback.
                        if (baseBean.getError_code() == 20633) {
                            if (view != null) {
                                view.sendVcodeFail(phone);
                            }
                        }else if (baseBean.getError_code() == 0) {
                            if (view != null) {
                                view.sendVcodeSuccess(phone);
                            }
                        } else {
                            ToastUtils.showToast(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail() {

                    }
                });
    }

    @Override
    public void register(final String phone, final String password, String vcode) {
        ZenbeNixApi.register(phone, password, vcode,
                new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // The success body is not inspected, so any success response leads to
                        // login, and that login's outcome decides between registerSuccess and
                        // registerFail.
                        login(phone, password);
                    }

                    @Override
                    public void onFail() {
                        if (null != registerView) {
                            registerView.registerFail();
                        }
                    }
                });
    }

    public void setReviewPasswordView(RegisterContrack.ReviewPasswordView reviewPasswordView) {
        this.reviewPasswordView = reviewPasswordView;
    }

    @Override
    public void reviewPassword(final String phone, final String password, String vcode) {
        ZenbeNixApi.password_reset(phone, password, vcode,
                new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // The event is posted even when no reset view has been set, and before
                        // that view is told of success.
                        RxBus.get().post("reviewpassword", baseBean);
                        if (reviewPasswordView != null) {
                            reviewPasswordView.reviewPasswordSuccess(phone, password);
                        }
                    }

                    @Override
                    public void onFail() {
                        if (null != reviewPasswordView) {
                            reviewPasswordView.reviewPasswordFail();
                        }
                    }
                });
    }

    public void login(final String username, final String password) {
        // With an empty username or password, no request is made and no view callback fires, so a
        // chained registration would end silently.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            return;
        }
        ZenbeNixApi.login(username, password, Tools.pushToken,true,new DefaultObserver<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                // Login data is saved before the RxBus event, so subscribers to "loginsuccess" can
                // read the stored info.
                SharedPreferencesUtil.instance().saveLoginInfo(loginBean);
                SharedPreferencesUtil.instance().saveUsername(username, password);

                String channelName = "yingyongbao";
                if (channelName.contains("zhihuitui")) {
                    TalkingDataAppCpa.onRegister(loginBean.getId());
                }
                // The event carries the full LoginBean, and the register view hears of success
                // only after it has been posted.
                RxBus.get().post("loginsuccess", loginBean);
                if (registerView != null) {
                    registerView.registerSuccess(username, password);
                }
            }

            @Override
            public void onFail() {
                if (null != registerView) {
                    registerView.registerFail();
                }
            }
        });
    }

}
