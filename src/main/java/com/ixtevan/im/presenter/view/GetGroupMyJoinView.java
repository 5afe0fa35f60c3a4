/*
 * Presenter view contract with one success callback receiving a TeamCreatBean.
 */
package com.ixtevan.im.presenter.view;

import com.ixtevan.tt.retrofit.model.im.bean.TeamCreatBean;

public interface GetGroupMyJoinView extends IMBaseView {
    void getGroupJoinSuccess( TeamCreatBean teamCreatBean);
}
