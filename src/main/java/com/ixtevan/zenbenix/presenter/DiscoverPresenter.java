/*
 * Fetches the discover navigation list through ZenbeNixApi.getNav and hands its navs to the bound
 * view's setAdapter. The constructor keeps the view only when it implements DiscoverContrack.View,
 * so both callbacks check mView for null before touching it.
 */
package com.ixtevan.zenbenix.presenter;

import com.ixtevan.zenbenix.presenter.impl.DiscoverContrack;
import com.ixtevan.zenbenix.presenter.impl.NewBaseView;
import com.ixtevan.tt.retrofit.model.zenbenix.DiscoverBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import javax.inject.Inject;

public class DiscoverPresenter implements DiscoverContrack.Presenter {

    @Inject
    public DiscoverPresenter(NewBaseView mView) {
        // A NewBaseView of any other type leaves mView null, and both callbacks then return
        // without effect.
        if (mView instanceof DiscoverContrack.View) {
            this.mView = (DiscoverContrack.View) mView;
        }
    }

    DiscoverContrack.View mView;

    @Override
    public void getActiveList() {
        ZenbeNixApi.getNav( new DefaultObserver<DiscoverBean>() {


            @Override
            public void onFail(int code, String msg) {
                if (mView == null) {
                    return;
                }

            }

            @Override
            public void onSuccess(DiscoverBean discoverBean) {
                if (mView == null) {
                    return;
                }
                mView.setAdapter(discoverBean.getNavs());
            }
        });
    }
}
