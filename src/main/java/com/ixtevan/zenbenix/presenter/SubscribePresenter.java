/*
 * Sends subscription parameters to the server and forwards the returned jobs to the view. Nothing
 * happens on creation; a request is made only when postData is called, and failures are not passed
 * to the view.
 */
package com.ixtevan.zenbenix.presenter;

import com.ixtevan.zenbenix.presenter.impl.SubscribeContract;
import com.ixtevan.tt.retrofit.model.zenbenix.JobsBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.Map;

import javax.inject.Inject;

public class SubscribePresenter implements SubscribeContract.Presenter{

    SubscribeContract.View mView;

    @Inject
    public SubscribePresenter(SubscribeContract.View view){
        mView=view;
    }



    @Override
    public void onCreate() {

    }

    @Override
    public void postData(Map<String,String> params) {
        // The caller's map is sent as given, so it must already hold every request field,
        // including any session token.
        ZenbeNixApi.getSubscribe(params, new DefaultObserver<JobsBean>() {
            @Override
            public void onFail(int errorCode, String msg) {
                if(mView==null) return;
            }

            @Override
            public void onSuccess(JobsBean jobsBean) {
                if(mView==null) return;
                mView.onSuccess(jobsBean);
            }
        });
    }
}
