/*
 * Sends two account requests, one for a verification code and one for a password reset, and passes
 * their results to two separate views. The main view comes through the constructor and is handed
 * this presenter in return. The password-reset view is attached later through
 * setReviewPasswordView and stays null until then; in that case the reset only shows toasts and
 * posts a bus event. Results arrive in DefaultObserver callbacks, so every view call checks for
 * null first.
 */
package com.ixtevan.zenbenix.presenter;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.presenter.impl.RegisterContrack;
import com.ixtevan.zenbenix.utils.Md5Util;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import javax.inject.Inject;

public class RegisterPresenter implements RegisterContrack.Presenter{

    RegisterContrack.View view;
    RegisterContrack.ReviewPasswordView reviewPasswordView;

    @Inject
    public RegisterPresenter(RegisterContrack.View view){
        // The presenter is handed to the view only when one is given; a null view is still stored,
        // and the callbacks below then skip their view calls.
        if(view!=null) view.setPresenter(this);
        this.view=view;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void sendVcode(final String phone, String vcode_type, String captcha_id, String captcha) {
        // The timestamp and the MD5 of that same time plus the stored nonce go with the request.
        long timestamp = System.currentTimeMillis();
        // Adding the long and the nonce string joins them as text before hashing, so timestamp
        // 1000 with nonce "ab" hashes "1000ab".
        ZenbeNixApi.verifycode(phone,vcode_type,String.valueOf(timestamp), Md5Util.md5(timestamp+ SharedPreferencesUtil.instance().getNonce()),captcha_id,
                captcha, new DefaultObserver<BaseBean>() {
                    @Override
                    public void onFail(int errorCode, String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {

                        // A response that reaches onSuccess can still carry a server error code.
                        // Code 20633 goes to sendVcodeFail and 0 goes to sendVcodeSuccess, both
                        // with the phone number. Any other code only shows the server's message.
                        if (bean.getError_code() == 20633 ) {
                            if (view != null) view.sendVcodeFail(phone);
                        } else if (bean.getError_code() == 0) {
                            if (view != null) view.sendVcodeSuccess(phone);
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    public void setReviewPasswordView(RegisterContrack.ReviewPasswordView reviewPasswordView) {
        this.reviewPasswordView = reviewPasswordView;
    }

    @Override
    public void reviewPassword(final String username, final String password, String vcode) {
        ZenbeNixApi.password_reset(username, password, vcode, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int errorCode, String msg) {
                ToastUtils.showToast(msg);
                // A failure shows the message and tells the reset view, if one is attached.
                if (reviewPasswordView != null) reviewPasswordView.reviewPasswordFail();

            }

            @Override
            public void onSuccess(BaseBean bean) {
                // The bus event under "reviewpassword" is posted before the view check, so
                // subscribers are told even when no reset view is set.
                RxBus.get().post("reviewpassword",bean);

                if (reviewPasswordView != null) {
                    reviewPasswordView.reviewPasswordSuccess(username,password);
                }
            }
        });
    }

}
