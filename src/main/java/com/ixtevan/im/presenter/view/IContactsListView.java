/*
 * Presenter view contract with two callbacks, onMembersCompleted and
 * onJoinedConversationCompleted, each receiving a list of TeamAndFriendBean.
 */
package com.ixtevan.im.presenter.view;

import com.ixtevan.tt.retrofit.model.dao.bean.TeamAndFriendBean;

import java.util.List;

public interface IContactsListView extends IMBaseView{
    void onMembersCompleted(List<TeamAndFriendBean> teamAndFriendBeans);

    void onJoinedConversationCompleted(List<TeamAndFriendBean> teamAndFriendBeans);

}
