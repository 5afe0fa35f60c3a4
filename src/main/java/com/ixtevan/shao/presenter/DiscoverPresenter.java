/*
 * Loads the discover navigation list through ZenbeNixApi.getNav and hands it to the view's
 * setAdapter. The injected NewBaseView is kept only when it also implements DiscoverContrack.View.
 * Otherwise mView stays null and getActiveList's results are ignored.
 */
package com.ixtevan.shao.presenter;

import com.ixtevan.shao.presenter.impl.DiscoverContrack;
import com.ixtevan.shao.presenter.impl.NewBaseView;
import com.ixtevan.tt.retrofit.model.clouderwoek.DiscoverBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import javax.inject.Inject;

public class DiscoverPresenter implements DiscoverContrack.Presenter {
    DiscoverContrack.View mView;
    @Inject
    public DiscoverPresenter(NewBaseView mView) {
        if (mView instanceof DiscoverContrack.View){
            this.mView= (DiscoverContrack.View) mView;
        }
    }

    @Override
    public void getActiveList() {
        ZenbeNixApi.getNav(new DefaultObserver<DiscoverBean>() {
            @Override
            public void onFail() {
                if (mView==null){

                }
            }

            @Override
            public void onSuccess(DiscoverBean mBean) {
                if (mView!=null){
                    // The list from getNavs() is passed on as returned, with no null or empty
                    // check here.
                    mView.setAdapter(mBean.getNavs());
                }
            }
        });
    }


}
