/*
 * Presenter view contract whose single callback delivers a TeamNewBean.
 */
package com.ixtevan.im.presenter.view;

import com.ixtevan.tt.retrofit.model.im.bean.TeamNewBean;

public interface CreateGroupView extends IMBaseView {
    /**
     * 创建群聊成功
     */
    void createGroupSuccess(TeamNewBean teamNewBean);
}
