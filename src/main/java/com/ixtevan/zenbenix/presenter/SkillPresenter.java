/*
 * Loads the skill list for the logged-in user. onCreate reads the session token from shared
 * preferences and shows a toast and stops when it is empty. Otherwise it calls getData, which
 * requests the skills and hands the result to the view.
 */
package com.ixtevan.zenbenix.presenter;

import android.text.TextUtils;

import com.ixtevan.zenbenix.presenter.impl.SkillContract;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.zenbenix.SkillsBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import javax.inject.Inject;

public class SkillPresenter implements SkillContract.Presenter{
    SkillContract.View mView;

    @Inject
    public SkillPresenter(SkillContract.View view){
        // The view is stored as given and may be null; each callback checks it before use.
        mView=view;
    }


    @Override
    public void onCreate() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (TextUtils.isEmpty(session_token)) {
            ToastUtils.showToast("请重新登录");
            return;
        }
        getData(session_token);
    }

    @Override
    public void getData(String session_token) {
        ZenbeNixApi.getMoreSkill(session_token, new DefaultObserver<SkillsBean>() {
            @Override
            public void onFail(int errorCode, String msg) {
                // A failed request makes no view call.
                if(mView==null) return;
            }

            @Override
            public void onSuccess(SkillsBean skillsBean) {
                if(mView==null) return;
                mView.onSuccess(skillsBean);
            }
        });
    }
}
