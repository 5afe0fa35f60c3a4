/*
 * Manages the synthetic header row at the top of the message list and the clicks on header and
 * recruit rows. getGroupInfo fetches team info and posts a header Message under "IS_HAS_MESSEAGE".
 * isHasMesseage, subscribed to that tag, appends the message only when none with id "-2" is
 * present. headerViewData packs conversation and team fields into a MessageHeaderbean stored as
 * the message data, which onHeaderUserClick parses back to open the creator's profile.
 */
package com.ixtevan.im.activity.controller.chat;

import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.orhanobut.logger.Logger;
import com.ixtevan.zenbenix.utils.AppManager;
import com.ixtevan.im.activity.ChatActivity;
import com.ixtevan.im.activity.company.WorkLineWebActivity;
import com.ixtevan.im.activity.company.constant.WebUrl;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.utils.Utils;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.enumdef.MsgContentType;
import com.ixtevan.imui.messages.MsgListAdapter;
import com.ixtevan.tt.retrofit.base.clouderwoek.MessageHeaderbean;
import com.ixtevan.tt.retrofit.model.im.bean.TeamInfoBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatHeaderController extends BaseChatController implements MsgListAdapter.OnHeaderUserClickListener<Message>, MsgListAdapter.OnRecruitClickListener<Message> {

    /**
     * Fixed id that marks the header message; isHasMesseage uses it to avoid adding a second
     * header.
     */
    private final String HEADER_VIEW_MSG_ID = "-2";


    public ChatHeaderController(ChatActivity context) {
        RxBus.get().register(this);
        this.context = context;
    }

    public void registListener() {
        MsgListAdapter<Message> adapter = context.getAdapter();
        adapter.setmOnHeaderUserClickListener(this);   //个人信息条
        adapter.setOnReCruitHeadClickListener(this);    //招聘condition条
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
    }


    public void getGroupInfo(String conversation_id) {
        // No request is made for an empty id.
        if (TextUtils.isEmpty(conversation_id)){return;}
        Map<String, String> map = new HashMap<>();
        map.put("conversation_id", conversation_id);
        IMApiBase.getTeamInfo(context, map, new DefaultObserver<TeamInfoBean>() {

            @Override

            public void onSuccess(TeamInfoBean data) {
                // Builds the header through the activity's headerViewData and routes it over the
                // bus to isHasMesseage.
                RxBus.get().post("IS_HAS_MESSEAGE", context.headerViewData(data)
                );
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * 封装头部数据
     *
     * @return
     */
    public Message headerViewData(TeamInfoBean teamInfoBean, Conversation conversation) {
        Message message = new Message();
        message.setMsgId(HEADER_VIEW_MSG_ID);

        MessageHeaderbean messageHeaderbean = new MessageHeaderbean();

        if (conversation != null) {
            messageHeaderbean.setChatType(conversation.getType());
            messageHeaderbean.setUserAvatarUrl(conversation.getHeadImg());
            messageHeaderbean.setUserName(conversation.getName());
            messageHeaderbean.setUserId(conversation.getTargetUserId());
        }
        if (teamInfoBean != null && teamInfoBean.getData()!=null) {
            messageHeaderbean.setGroupId(teamInfoBean.getData().getConversation_id());
            messageHeaderbean.setGroupName(teamInfoBean.getData().getName());
            messageHeaderbean.setGroupCreateTime(teamInfoBean.getData().getCreateat());
            messageHeaderbean.setGroupCreatorId(teamInfoBean.getData().getCreator().getUser_id());
            messageHeaderbean.setGroupCreatorIName(Utils.getName(teamInfoBean.getData().getCreator().getNickname(),
                    teamInfoBean.getData().getCreator().getName()));
            messageHeaderbean.setCreateDestination(teamInfoBean.getData().getPurpose());
        }
        Logger.e("头部信息："+messageHeaderbean.toString());
        message.setData(messageHeaderbean.toString());
        return message;
    }

    /**
     * 头部视图个人信息点击事件
     *
     * @param message
     */
    @Override
    public void onHeaderUserClick(Message message) {

        // A parse or navigation failure is caught and printed, and no screen opens.
        try {
            MessageHeaderbean messageHeaderbean = GsonUtils.fromJson(message.getData(), MessageHeaderbean.class);

            IMRouter.staPersonDetail(context,context.getSupportFragmentManager(),messageHeaderbean.getGroupCreatorId());
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Subscribe(tags = {@Tag("IS_HAS_MESSEAGE")})
    public void isHasMesseage(Message header) {
        List<Message> messageLise = new ArrayList<>();
        // Setting the header content type is what makes the adapter treat this entry as the header
        // row.
        header.setContentType(MsgContentType.header.value());
        messageLise.add(header);
        MsgListAdapter<Message> mAdapter = context.getAdapter();
        int msgIndex = mAdapter.getMessagePositionById(HEADER_VIEW_MSG_ID);


        // -1 means no message with the header id exists, so repeated posts add at most one header.
        if (-1 == msgIndex) {//不存在头部
            mAdapter.addToEndWithoutAnimi(messageLise, false);
        }

    }

    @Override
    public void onRecruitHeadClick(Message message) {
        String resumeUUID = message.getResumeUUID();
        // Rows without a resume UUID do nothing.
        if (TextUtils.isEmpty(resumeUUID))return;
        // If the web activity is already on the stack, this chat is finished to return to it
        // instead of opening another copy.
        if (AppManager.getAppManager().getStack().contains(WorkLineWebActivity.class)) {//已存在web页面
            context.finish();
        } else {
            // The resume UUID fills the placeholder in the WebUrl.myjianli template.
            IMRouter.startWorkLineWebActivity(context, String.format(WebUrl.myjianli, resumeUUID));
        }
    }

    public String getHEADER_VIEW_MSG_ID() {
        return HEADER_VIEW_MSG_ID;
    }
}
