/*
 * Fetches publish data from the server as soon as the presenter is created and hands it to the
 * view. The view is fixed by constructor injection, onCreate starts getData, and only a successful
 * response reaches the view.
 */
package com.ixtevan.zenbenix.presenter;

import com.ixtevan.zenbenix.presenter.impl.PublishContract;
import com.ixtevan.tt.retrofit.model.zenbenix.JobsPatternBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import javax.inject.Inject;

public class PublishPresenter implements PublishContract.Presenter{

    /**
     * Injected once; each callback checks it for null before use.
     */
    PublishContract.View mView;

    @Inject
    public PublishPresenter(PublishContract.View view){
        mView=view;
    }

    @Override
    public void onCreate() {
        getData();
    }

    @Override
    public void getData() {
        ZenbeNixApi.getPublish(new DefaultObserver<JobsPatternBean>() {
            @Override
            public void onFail(int errorCode, String msg) {
                if(mView==null) return;
            }

            @Override
            public void onSuccess(JobsPatternBean jobsPatternBean) {
                if(mView==null) return;
                mView.onSuccess(jobsPatternBean);
            }
        });
    }

}
