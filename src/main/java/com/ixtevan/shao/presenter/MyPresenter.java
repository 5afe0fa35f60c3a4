/*
 * Loads the signed-in user's profile for the "my" screen and hands the response to the view.
 */
package com.ixtevan.shao.presenter;

import android.text.TextUtils;

import com.ixtevan.shao.presenter.impl.MyContrack;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.tt.retrofit.model.clouderwoek.UserProfileMsgBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class MyPresenter implements MyContrack.Presenter {

    MyContrack.MyView myView;
    /**
     * The view may be null; the success callback checks it before use.
     */
    public MyPresenter(MyContrack.MyView myView){
        this.myView=myView;
    }
    @Override
    public void getProfile() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // With no stored token, no request is made and the view gets no callback at all.
        if (!TextUtils.isEmpty(session_token)) {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("session_token", session_token);
            // The whole response goes to the view whatever its error code, leaving the view to
            // interpret it; failures are ignored.
            ZenbeNixApi.get_user_profile(paramMap, new DefaultObserver<UserProfileMsgBean>() {
                @Override
                public void onSuccess(UserProfileMsgBean userProfilesBean) {
                    if(myView!=null){
                        myView.onGetProfile(userProfilesBean);
                    }

                }

                @Override
                public void onFail() {
                }
            });
        }
    }


    @Override
    public void onCreate() {

    }
}
