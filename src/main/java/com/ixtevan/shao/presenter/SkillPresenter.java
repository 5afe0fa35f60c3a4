/*
 * Loads the signed-in user's skills for the view. onCreate reads the stored session token: if it
 * is null or empty, it shows a toast asking the user to log in again and makes no request.
 * Otherwise getData sends the token to the skills API, and a successful response goes to the view.
 */
package com.ixtevan.shao.presenter;

import android.text.TextUtils;

import com.ixtevan.shao.presenter.impl.SkillContract;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.clouderwoek.SkillsBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import javax.inject.Inject;

public class SkillPresenter implements SkillContract.Presenter {
    /**
     * Set once by the injected constructor; each callback checks it for null before using it.
     */
    SkillContract.View mView;
    @Inject
    public SkillPresenter(SkillContract.View view) {
        this.mView = view;
    }

    @Override
    public void getData(String session_token) {
        // The result arrives asynchronously through the observer, so getData returns before the
        // view is updated.
        ZenbeNixApi.getMoreSkill(session_token, new DefaultObserver<SkillsBean>() {
            @Override
            public void onFail() {
                if(mView==null){

                }
            }
            @Override
            public void onSuccess(SkillsBean mBean) {
                if(mView!=null){
                    String skill = mBean.getSkills().size() > 1 ? mBean.getSkills().get(1) : null;
                    mView.onSuccess(mBean);
                }
            }
        });
    }

    @Override
    public void onCreate() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if(TextUtils.isEmpty(session_token)){
            ToastUtils.showToast("请重新登陆");
        }else{
            getData(session_token);
        }
    }
}
