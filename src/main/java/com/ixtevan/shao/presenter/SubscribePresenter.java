/*
 * Sends subscription parameters through ZenbeNixApi.getSubscribe and forwards the returned
 * JobsBean to the injected SubscribeContract view. onCreate does nothing, so a request happens
 * only when a caller invokes postData with its own map.
 */
package com.ixtevan.shao.presenter;

import com.ixtevan.shao.presenter.impl.SubscribeContract;
import com.ixtevan.tt.retrofit.model.clouderwoek.JobsBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.Map;

import javax.inject.Inject;

public class SubscribePresenter implements SubscribeContract.Presenter {

    SubscribeContract.View mView;
    @Inject
    public SubscribePresenter(SubscribeContract.View view) {
        mView = view;
    }


    @Override
    public void postData(Map<String, String> map) {
        // The caller's map goes to the API as given; this presenter adds no session token or other
        // keys.
        ZenbeNixApi.getSubscribe(map, new DefaultObserver<JobsBean>() {
            @Override
            public void onFail() {
                if(mView==null){

                }
            }

            @Override
            public void onSuccess(JobsBean mBean) {
                if(mView!=null){
                    mView.onSuccess(mBean);
                }
            }
        });
    }


    @Override
    public void onCreate() {

    }
}
