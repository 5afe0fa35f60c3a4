/*
 * Fetches a person's details from three remote endpoints and hands each result to the attached
 * view. Each request takes a Context and an asynchronous DefaultObserver, and its callbacks check
 * mView for null before calling it, so a response with no view present is dropped. The view is
 * attached in the constructor, so a presenter can issue requests as soon as it is built.
 */
package com.ixtevan.im.activity.company.present;

import android.content.Context;

import com.ixtevan.zenbenix.presenter.BasePresenter;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.mode.bean.UserInfoInCompanyBean;
import com.ixtevan.im.activity.company.present.view.IPersonDetailActivityView;
import com.ixtevan.tt.retrofit.base.clouderwoek.PersonInfoBean;
import com.ixtevan.tt.retrofit.model.zenbenix.PerIntegralPreviewBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.api.integral.IntegralApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class PersionDetailPresenter extends BasePresenter<IPersonDetailActivityView> {

    public PersionDetailPresenter(IPersonDetailActivityView personDetailActivityView) {
        super();
        // Attaching here means mView is set before any of the request methods can run.
        attach(personDetailActivityView);
    }

    /**
     * 得到用户详细信息
     *
     * @param oid
     * @param uuid
     * @param accordId
     */
    public void getPersionDetail(Context oid, String uuid, String accordId) {
        // The company API gets accordId before uuid, which is the reverse of this method's
        // parameter order, plus a fixed value of 1000.
        HttpCompanyApi.getUserinfoInCompany(oid, accordId, uuid, 1000, new DefaultObserver<UserInfoInCompanyBean>() {
            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showError(msg);
                }
            }

            @Override
            public void onSuccess(UserInfoInCompanyBean bean) {
                if (mView != null) {
                    mView.onPersonDetailSuccess(bean);
                }
            }
        });
    }

    /**
     * 得到用户通用信息，适用于个人信息或查看别人信息
     *
     * @param oid
     * @param uuid
     */
    public void getPersonDetailCommon(Context oid, String uuid) {
        Map<String, String> argsMap = new HashMap<>();
        // The remote side receives the id under the key "user_id"; the map carries no other
        // arguments.
        argsMap.put("user_id", uuid);
        IMApiBase.getPersonInfo(oid, argsMap, new DefaultObserver<PersonInfoBean>() {
            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showError(msg);
                }
            }

            @Override
            public void onSuccess(PersonInfoBean bean) {

                if (mView != null) {
                    mView.onPersonDetailCommonSuccess(bean);
                }
            }
        });
    }


    /**
     * 得到用户威望信息
     *
     * @param oid
     * @param uuid
     */
    public void getPerIntegralDetail(Context oid, String uuid) {
        IntegralApi.getPerIntegralPreview(oid, uuid, new DefaultObserver<PerIntegralPreviewBean>() {
            @Override
            public void onSuccess(PerIntegralPreviewBean bean) {
                // The view is called only when the bean, its result and that result's profile are
                // all non-null, so a partial response is dropped without notice.
                if (bean != null && bean.getResult() != null && bean.getResult().getProfile() != null)
                    if (mView != null) {
                        mView.onPersonIntegralDetail(bean);
                    }

            }

            // Failures are ignored here: unlike the other two requests, the view gets no showError
            // call.
            @Override
            public void onFail(int code, String msg) {

            }
        });

    }
}
