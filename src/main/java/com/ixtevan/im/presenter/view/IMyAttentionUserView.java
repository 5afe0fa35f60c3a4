/*
 * Presenter view contract with a success callback receiving a TeamAndFriendBean list and an
 * argument-free failure callback.
 */
package com.ixtevan.im.presenter.view;

import com.ixtevan.tt.retrofit.model.dao.bean.TeamAndFriendBean;

import java.util.List;

public interface IMyAttentionUserView extends IMBaseView {
    void onMyAttentionUserSuccess(List<TeamAndFriendBean> beans);

    void onFail();
}
