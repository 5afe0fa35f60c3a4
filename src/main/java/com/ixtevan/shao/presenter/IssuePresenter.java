/*
 * Posts a job form. postData sends the caller's parameter map to ZenbeNixApi.postjobs and, on
 * success, passes the returned JobsBean to the injected view. The view is null-checked only when
 * the callback arrives, so a response with no view is dropped.
 */
package com.ixtevan.shao.presenter;

import com.ixtevan.shao.presenter.impl.IssueContract;
import com.ixtevan.tt.retrofit.model.clouderwoek.JobsBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.Map;

import javax.inject.Inject;

public class IssuePresenter implements IssueContract.Presenter {
    IssueContract.View mView;

    @Inject
    public IssuePresenter(IssueContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void postData(Map<String, Object> params) {
        ZenbeNixApi.postjobs(params, new DefaultObserver<JobsBean>() {
            @Override
            public void onFail() {
                if (mView == null) {
                }
            }

            @Override
            public void onSuccess(JobsBean mBean) {
                if (mView != null) {
                    mView.onSuccess(mBean);
                }
            }
        });
    }
}
