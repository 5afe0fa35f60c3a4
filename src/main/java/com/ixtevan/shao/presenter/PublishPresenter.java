/*
 * Fetches the job pattern data for the publish screen as soon as the presenter is created and
 * passes it to the view.
 */
package com.ixtevan.shao.presenter;

import com.ixtevan.shao.presenter.impl.PublishContract;
import com.ixtevan.tt.retrofit.model.clouderwoek.JobsPatternBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import javax.inject.Inject;

public class PublishPresenter implements PublishContract.Presenter {
    PublishContract.View mView;

    @Inject
    public PublishPresenter(PublishContract.View mView) {
        this.mView = mView;
    }


    @Override
    public void onCreate() {
        // onCreate starts the request at once, so the view must be ready to receive onSuccess as
        // soon as it is attached.
        getData();
    }

    @Override
    public void getData() {
        ZenbeNixApi.getPublish(new DefaultObserver<JobsPatternBean>() {
            @Override
            public void onSuccess(JobsPatternBean mBean) {

                if (mView != null) {
                    mView.onSuccess(mBean);
                }
            }

            @Override
            public void onFail() {

                // On failure the view receives no callback.
                if (mView != null) {

                }
            }
        });
    }
}
