/*
 * Presenter view contract with a success callback receiving a TeamNewBean and an argument-free
 * failure callback.
 */
package com.ixtevan.im.presenter.view;

import com.ixtevan.tt.retrofit.model.im.bean.TeamNewBean;

public interface InviteToGroupView extends IMBaseView {
    void onInviteToGroupSuccess(TeamNewBean teamNewBean);
    void onInviteToGroupFail();
}
