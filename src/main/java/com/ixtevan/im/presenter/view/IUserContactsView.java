/*
 * Presenter view contract with a completion callback receiving a TeamAndFriendBean list and an
 * argument-free failure callback.
 */
package com.ixtevan.im.presenter.view;

import com.ixtevan.tt.retrofit.model.dao.bean.TeamAndFriendBean;

import java.util.List;

public interface IUserContactsView extends IMBaseView {

    void onCompleted(List<TeamAndFriendBean> team);

    void onFail();

}
