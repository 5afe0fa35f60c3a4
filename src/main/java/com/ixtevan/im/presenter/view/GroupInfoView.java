/*
 * Presenter view contract with one success callback receiving a TeamInfoBean.
 */
package com.ixtevan.im.presenter.view;

import com.ixtevan.tt.retrofit.model.im.bean.TeamInfoBean;

public interface GroupInfoView extends IMBaseView {
    /**
     * 获取群信息成功
     */
    void getGroupInfoSuccess(TeamInfoBean teamInfoBean);
}
