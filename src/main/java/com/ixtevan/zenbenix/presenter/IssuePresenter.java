/*
 * Posts a job form, given as a map, through ZenbeNixApi.postjobs and forwards the resulting
 * JobsBean to the injected IssueContract.View. The view is stored exactly as given, and each
 * callback checks it for null before use.
 */
package com.ixtevan.zenbenix.presenter;

import com.ixtevan.zenbenix.presenter.impl.IssueContract;
import com.ixtevan.tt.retrofit.model.zenbenix.JobsBean;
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
    public void postData(Map<String, Object> map) {
        // The map is sent as the caller built it; unlike JobPresenter.getJobs, no role entry is
        // added here.
        ZenbeNixApi.postjobs(map ,new DefaultObserver<JobsBean>() {


            @Override
            public void onFail(int code, String msg) {
                if (mView == null) {
                    return;
                }

            }

            @Override
            public void onSuccess(JobsBean result) {
                if (mView == null) {
                    return;
                }
                mView.onSuccess(result);
            }
        });

    }
}
