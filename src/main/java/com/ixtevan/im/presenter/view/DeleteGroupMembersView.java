/*
 * Presenter view contract with a single callback delivering a TeamNewBean.
 */
package com.ixtevan.im.presenter.view;

import com.ixtevan.tt.retrofit.model.im.bean.TeamNewBean;

public interface DeleteGroupMembersView extends IMBaseView {
    void deleteMembersSuccess(TeamNewBean teamNewBean);
}
