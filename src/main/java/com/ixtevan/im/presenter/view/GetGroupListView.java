/*
 * Presenter view contract with one callback receiving a TeamADListBean.
 */
package com.ixtevan.im.presenter.view;

import com.ixtevan.tt.retrofit.model.im.bean.TeamADListBean;

public interface GetGroupListView extends IMBaseView {
    void getGroupListSuccess(TeamADListBean bean);
}
