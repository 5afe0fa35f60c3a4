/*
 * Connects the chat screen's two floating hints, the @-mention hint and the unread new-message
 * hint, to the ChatActivity that owns them. registListener must run before clicks on either hint
 * reach this controller, and the setData methods refresh both hints from the current conversation.
 * Clicking a hint jumps the list to that message and clears the conversation's first offline
 * message. The back-to-bottom button is then shown only when the list is not already at the
 * bottom. Choices from the @ picker are forwarded into the chat input.
 */
package com.ixtevan.im.activity.controller.chat;

import android.view.View;

import com.ixtevan.im.activity.ChatActivity;
import com.ixtevan.im.activity.ChooseAtListActivity;
import com.ixtevan.im.activity.host.AtSuspensionHost;
import com.ixtevan.im.activity.host.NewMsgSuspensionHost;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imui.ChatView;
import com.ixtevan.tt.retrofit.model.im.ChooseAtUserInfoBean;

import java.util.ArrayList;

/**
 * @ 信息管理
 * <p>
 * 未读信息
 * <p>
 * 查看更多未读信息
 */
public class AtController extends BaseChatController implements AtSuspensionHost.OnAtSuspClickListener, NewMsgSuspensionHost.OnNewMsgSuspClickListener {

    public AtController(ChatActivity context) {
        this.context = context;
    }

    public void registListener() {
        context.getNewMsgSuspensionHost().setOnNewMsgSuspClickListener(this);
        context.getAtSuspensionHost().setOnAtSuspClickListener(this);
    }

    /**
     * 设置@信息的数据
     */
    public void setAtSuspHostData() {
        context.getAtSuspensionHost().setData(context.getConversation());
    }

    /**
     * 设置 未读信息的 悬浮数据
     */
    public void setNewMsgSuspHostData() {
        context.getNewMsgSuspensionHost().setData(context.getConversation());
    }


    //显示@提示弹窗
    public void showPop(View parent) {
        // Opens the member picker for the current conversation with request code 10086.
        ChooseAtListActivity.open(context, context.getConversationId(), 10086);
    }


    public void setCmd() {
        context.getAtSuspensionHost().setCmd();
    }

    public void updateCmd(String[] cmd) {
        context.getAtSuspensionHost().updateAtCmd(cmd);
    }

    public void updateNewMsgSusp(String msgIds[]) {
        context.getNewMsgSuspensionHost().update(msgIds);
    }

    public void showBottomNewMsgSusp(boolean showBottomNewMsgSusp) {
        context.getNewMsgSuspensionHost().setBottomPopVisible(showBottomNewMsgSusp);
    }

    //选择@的返回
    public void atSelectListResult(ArrayList<ChooseAtUserInfoBean> chooseAtListBeans) {
        // A null selection is ignored, and nothing is forwarded while the chat view or its input
        // view is absent.
        if (chooseAtListBeans == null) {
            return;
        }
        ChatView chatView = context.getChatView();
        if (chatView != null) {
            if (chatView.getChatInputView() != null) {
                chatView.getChatInputView().atSelectList(chooseAtListBeans);
            }
        }


    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onAtSuspClick(long msgId) {
        context.locationUpMsg(msgId);
        context.getConversation().setFirstOfflineMsg("");
        // If the jump happens to land at the bottom of the list, the back-to-bottom button is
        // hidden; otherwise it is shown.
        if (context.hasScrollBottom()) {
            context.getChatView().showBackBottom(false);
        } else {
            context.getChatView().showBackBottom(true);
        }
    }

    @Override
    public void onNewMsgUpClick(long msgId) {
        context.locationUpMsg(msgId);
        context.getConversation().setFirstOfflineMsg("");
        if (context.hasScrollBottom()) {
            context.getChatView().showBackBottom(false);
        } else {
            context.getChatView().showBackBottom(true);
        }
    }

    @Override
    public void onNewMsgDownClick(long msgId) {
        // Outside search the list simply scrolls to the bottom. During a search it locates the
        // given message further down instead, and in both cases the back-to-bottom button is
        // hidden.
        if (!context.isSearchStatus()) {
            context.goBottom(false);
        } else {
            context.locationDownMsg(msgId);
        }
        context.getChatView().showBackBottom(false);
    }

    @Override
    public void onUpdateMsgTip(Conversation conversation) {
        // Passes the conversation reported by a hint to the activity's setConversationInfo.
        context.setConversationInfo(conversation);
    }
}
