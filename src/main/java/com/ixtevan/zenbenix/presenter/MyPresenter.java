/*
 * Presenter for the profile view. getProfile reads the stored session token, requests the user
 * profile, posts the profile as a sticky event and hands the whole response to the view.
 */
package com.ixtevan.zenbenix.presenter;

import android.text.TextUtils;

import com.ixtevan.zenbenix.presenter.impl.MyContrack;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.tt.retrofit.model.zenbenix.UserProfileMsgBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class MyPresenter implements MyContrack.Presenter {
    MyContrack.MyView myView;

    public MyPresenter(MyContrack.MyView myView) {
        this.myView = myView;
    }

    @Override
    public void onCreate() {

    }


    @Override
    public void getProfile() {
        String sessionToken = SharedPreferencesUtil.instance().getSession_token();
        // Without a session token, no request is sent and the view receives no callback.
        if (TextUtils.isEmpty(sessionToken)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("session_token", sessionToken);
        ZenbeNixApi.get_user_profile(map, new DefaultObserver<UserProfileMsgBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(UserProfileMsgBean bean) {
                // This RxBus is the app's own utils.rxbus class. A sticky post also reaches
                // subscribers that register later, and it happens before the view callback.
                RxBus.getDefault().postSticky(bean.getProfile());
                if (myView != null) {
                    myView.onGetProfile(bean);
                }
            }
        });
    }
}
