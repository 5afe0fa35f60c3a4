/*
 * Holds the identity and paging state of one chat screen and keeps its title bar and input bar in
 * step with the conversation data. initIntentData reads the launching Intent and resolves a
 * conversation id through a chain of fallbacks, either loading messages at once or handing the
 * lookup to IMUtils. Results come back through the RxBus subscribers, which the constructor
 * registers and onDestroy unregisters. updateConvasertion adjusts the header views and input bar
 * by conversation type, then calls setConversationInfo for the title, avatar and tag. startSid and
 * startTime form the paging cursor passed to IMManager.getConversationMsgList, and several
 * subscribers reset them to 0 and the current time before reloading.
 */
package com.ixtevan.im.activity.controller.chat;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixtevan.zenbenix.utils.GroupTagUtils;
import com.ixtevan.im.activity.ChatActivity;
import com.ixtevan.im.utils.IMUtils;
import com.ixtevan.imsdk.R;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.imsdk.network.http.IMHttpClient;
import com.ixtevan.imui.ChatView;
import com.ixtevan.imui.messages.MsgListAdapter;
import com.ixtevan.imui.utils.TextViewUtils;
import com.ixtevan.imui.view.AvatarWithBoxView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.ProposalBean;
import com.ixtevan.tt.retrofit.model.im.bean.TeamCreatBean;

import java.util.ArrayList;
import java.util.List;

public class ChatDataController extends BaseChatController implements MsgListAdapter.OnConversationInfoListener {

    private Conversation mConversation;
    private String mConversationId = "";
    private String mConversationName = "";
    private String mTargetUserId = "";
    private String to_usergroup_id = "";
    private Intent mIntent;
    private long mSearchMsgId = 0;
    private int mChatType = 1;
    private long startSid = 0;
    /**
     * Seconds since the epoch, not milliseconds, matching the value the reload subscribers write
     * back.
     */
    private long startTime = System.currentTimeMillis() / 1000;

    /**
     * volatile only makes a new list reference visible across threads; the list's contents are
     * read without locking.
     */
    private volatile List<Message> mUnPlayVoiceMsgs;

    private TeamCreatBean.DataBeanX.ConversationsBean mTeamInfoBean;
    private ProposalBean proposalBean;
    private String mProjectId;

    /**
     * Registering on RxBus here must be balanced by onDestroy, or the bus keeps delivering events
     * to a dead screen.
     */
    public ChatDataController(ChatActivity context, Intent intent) {
        RxBus.get().register(this);
        this.context = context;
        this.mIntent = intent;
    }
    /**
     * Returns the Message objects whose sid is strictly greater than the argument, in list order,
     * as a new list. For example, sids 5, 8 and 12 with now = 8 give [12]. A null or empty source
     * yields an empty list, never null.
     */
    public List<Message> getUnPlayVoiceMsgIds(long now) {
        List<Message> temp = new ArrayList<>();
        if (mUnPlayVoiceMsgs == null || mUnPlayVoiceMsgs.isEmpty())
            return temp;
        for (int i = 0; i < mUnPlayVoiceMsgs.size(); i++) {
            Message msg = mUnPlayVoiceMsgs.get(i);
            if (msg.getSid() > now) {

                temp.add(msg);
            }
        }

        return temp;
    }
    public void setUnPlayVoiceMsgs(List<Message> unPlayVoiceMsgs) {
        this.mUnPlayVoiceMsgs = unPlayVoiceMsgs;
    }

    public long getStartSid() {
        return startSid;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartSid(long startSid) {
        this.startSid = startSid;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSearchMsgId(long mSearchMsgId) {
        this.mSearchMsgId = mSearchMsgId;
    }

    public Conversation getConversation() {
        return mConversation;
    }

    public String getConversationName() {
        return mConversationName;
    }

    public void setConversationName(String name) {
        this.mConversationName = name;
    }

    public String getConversationId() {
        return mConversationId;
    }

    /**
     * Once a conversation is set, its target user id overwrites the value cached from the Intent,
     * so later callers see the conversation's value.
     */
    public String getTargetUserId() {
        if (mConversation != null) {
            mTargetUserId = mConversation.getTargetUserId();
        }
        return mTargetUserId;
    }

    public String getTo_usergroup_id() {
        return to_usergroup_id;
    }
    public long getSearchMsgId() {
        return mSearchMsgId;
    }
    public int getChatType() {
        return mChatType;
    }

    public TeamCreatBean.DataBeanX.ConversationsBean getTeamInfoBean() {
        return mTeamInfoBean;
    }

    public ProposalBean getProposalBean() {
        return proposalBean;
    }
    public void setProposalBean(ProposalBean proposalBean) {
        this.proposalBean = proposalBean;
    }
    public String getProjectId() {
        return mProjectId;
    }


    /**
     * Must run after the activity's adapter exists; this controller then supplies the head image
     * through onGetConversationHeadImg.
     */
    public void registListener() {
        context.getAdapter().setOnConversationInfoListener(this);
    }
    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        // Clears the search target so a leftover id does not carry into later use of this
        // controller.
        mSearchMsgId = 0;
    }

    /**
     * Resolution order: a serialized conversation, then a "conversationId" extra, then
     * "targetUserId" for a private chat, then the team bean's conversation_id, and otherwise a
     * toast. Only the second branch fetches messages here. A team bean with an empty
     * conversation_id does nothing and shows no toast.
     */
    public void initIntentData() {
        mSearchMsgId = mIntent.getLongExtra("searchMsgId", 0);
        mTargetUserId = mIntent.getStringExtra("targetUserId");   //私聊使用
        to_usergroup_id = mIntent.getStringExtra("entityId");   //私聊使用
        // Null when the extra is absent, which sends control into the fallback branches below.
        mConversation = (Conversation) mIntent.getSerializableExtra("conversation");
        mChatType = mIntent.getIntExtra("chatType", ChatType.privat.value());
        mTeamInfoBean = (TeamCreatBean.DataBeanX.ConversationsBean) mIntent.getSerializableExtra("teamInfoBean");  //团队
        proposalBean = (ProposalBean) mIntent.getSerializableExtra("proposalBean");
        if (mConversation != null) {
            mConversationId = mConversation.getChatId();
            context.checkBelong(mConversation.getBelong(), mConversation.getName());
        } else {
            mConversationId = mIntent.getStringExtra("conversationId");
            if (!TextUtils.isEmpty(mConversationId)) {
                mConversation = new Conversation();
                mConversation.setChatId(mConversationId);
                // Builds a placeholder Conversation holding only the chat id and loads the first
                // page with the initial cursor.
                getMessages(mConversation, startSid, startTime);
            } else {
                if (!TextUtils.isEmpty(mTargetUserId)) {//私聊
                    // mConversationId stays empty on this path, which lets onGetTargetConversation
                    // accept whichever conversation arrives next.
                    getConversationIdByFrom();
                } else {
                    // 群聊
                    if (mTeamInfoBean != null) {
                        if (!TextUtils.isEmpty(mTeamInfoBean.getConversation_id())) {
                            mConversationId = mTeamInfoBean.getConversation_id();
                            mConversation = new Conversation();
                            mConversation.setChatId(mConversationId);
                            context.checkBelong(mTeamInfoBean.getBelong(), mTeamInfoBean.getName());

                        }

                    } else {
                        // Reached only when none of conversation, conversationId, targetUserId or
                        // team bean was supplied.
                        ToastUtils.showToast("会话创建失败");
                    }
                }


            }
        }
    }


    private void getConversationIdByFrom() {
        // The "from" extra is passed along with the target user, group id and chat type for the
        // lookup.
        String from = mIntent.getStringExtra("from");
        IMUtils.getConversationInfo(from, mTargetUserId, to_usergroup_id, mChatType);
    }


    /**
     * 获取消息
     */
    public void getMessages(Conversation conversation, long startSid, long startTime) {
        // The from-notification flag is used once: it is read and then cleared, so later page
        // loads pass false.
        boolean isNotify = context.isFromNotify();
        if (isNotify) {
            context.setFromNotify(false);
        }
        IMManager.getConversationMsgList(conversation, startSid, startTime, isNotify);
    }

    /**
     * Ignores events once the activity is finishing, and applies only a conversation whose chat id
     * matches the current one. A null mConversationId makes every event a no-op.
     */
    @Subscribe(tags = {@Tag("GET_CONVERSATION_INFO_TAG")})
    public void updateConvasertion(Conversation conversation) {
        if (context.isFinishing()) {
            return;
        }
        if (mConversationId != null && mConversationId.equals(conversation.getChatId())) {
            mConversation = conversation;
            context.unReadNumUp();
            if (conversation.isProjectConversation()){
                IMHttpClient.getProjectId(context,mConversationId);

            }
            context.setReadStatus(1);
            View titleBar = context.getTitleView();
            AvatarWithBoxView headImg = context.getHeadView();
            ImageView top_arrow_img = context.getTitleBarTopArrow();
            ImageView phoneView = context.getPhoneView();
            ImageView projectView = context.getProjectView();
            TextView mNameView = context.getNameView();
            View cNameView = context.getCNameMainView();

            ChatView mChatView = context.getChatView();
            // Branch order matters: assistant, bot and inform types are handled before the range
            // check, which covers types from groupPrivate up to but not including assistant. In
            // that range the project icon shows only for project conversations. Unmatched types
            // fall to the last branch, which hides the input.
            if (ChatType.assistant.value() == conversation.getType()) {
                titleBar.setVisibility(View.VISIBLE);
                headImg.updateAvatar(R.drawable.yunzhushou);
                mNameView.setText("沃客信小助手");
                TextViewUtils.setTextDrawable(context, com.ixtevan.zenbenix.R.drawable.yunliao_xinxin_small, mNameView, 2);

                phoneView.setVisibility(View.GONE);
                projectView.setVisibility(View.GONE);
                mChatView.hideChatInputView();
            } else if (ChatType.bot_uniform.value() == conversation.getType() || ChatType.exmailAssistant.value() == conversation.getType()) {
                titleBar.setVisibility(View.GONE);
                cNameView.setVisibility(View.VISIBLE);
                phoneView.setVisibility(View.GONE);
                projectView.setVisibility(View.GONE);
                mChatView.hideChatInputView();
            } else if (ChatType.inform.value() == conversation.getType()) {
                titleBar.setVisibility(View.VISIBLE);

                phoneView.setVisibility(View.GONE);
                projectView.setVisibility(View.GONE);
                top_arrow_img.setVisibility(View.GONE);
                mChatView.hideChatInputView();

            } else if (conversation.getType() >= ChatType.groupPrivate.value()
                    && conversation.getType() < ChatType.assistant.value()) {
                if (conversation.isProjectConversation()) {
                    projectView.setVisibility(View.VISIBLE);
                } else {
                    projectView.setVisibility(View.GONE);
                }
                mChatView.showChatInputView();


            } else if (conversation.getType() == ChatType.recruit_child.value()) {
                titleBar.setVisibility(View.GONE);
                cNameView.setVisibility(View.VISIBLE);
                projectView.setVisibility(View.GONE);
                phoneView.setVisibility(View.GONE);
                mChatView.showChatInputView();
            } else if (conversation.getType() == ChatType.unsport.value()) {
                phoneView.setVisibility(View.GONE);
                projectView.setVisibility(View.GONE);
                mChatView.showChatInputView();
            } else if (conversation.getType() == ChatType.privat.value()) {
                phoneView.setVisibility(View.VISIBLE);
                mChatView.showChatInputView();
            } else {
                phoneView.setVisibility(View.GONE);
                mChatView.hideChatInputView();
            }
            // Applied after the type branches, so any belong value other than 1 hides the phone
            // and project icons whatever the type chose.
            if (conversation.getBelong() != 1) {
                phoneView.setVisibility(View.GONE);
                projectView.setVisibility(View.GONE);

            }
            context.checkBelongView(conversation.getBelong(), conversation.getName());
            mConversationId = conversation.getChatId();
            mConversationName = conversation.getName();
            // Refreshes title, company line, avatar and tag from the same conversation.
            setConversationInfo(conversation);

            // mConversation equals conversation at this point, so the draft restored is the one
            // from the incoming update.
            mChatView.getChatInputView().setInputValue(mConversation.getDraft(),mConversation.getExtra(),mConversation.getName());

            // 判断归档状态
            context.initArchivedStatus();

            // 初始化At图片
            context.initAtIcon();
            context.loadConversationInfo();
            //初始化视频会议成员
            context.initVideoConferenceMembers();


        }

    }

    /**
     * Title rules: a private group gets a leading icon and the plain name; a public group gets "#"
     * + name; anything else gets the name plus a grey "(我)" when the conversation is the user's
     * own. Example: name "Ann" and isMe gives "Ann(我)", with the colour span covering indices 3 to
     * 6. Title views stay untouched when the name is empty, but the avatar and tag are always
     * updated.
     */
    public void setConversationInfo(Conversation conversation) {
        this.mConversation = conversation;
        this.mConversationId = conversation.getChatId();
        this.mConversationName = conversation.getName();

        if (!TextUtils.isEmpty(mConversationName)) {
            TextView toolBarTitle = context.getNameView();
            TextView cname = context.getCNameView();
            TextView cCompanyname = context.getCompanyNameView();
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (this.mConversation.isPrivateGroup()) {
                TextViewUtils.setTextDrawable(context, com.ixtevan.zenbenix.R.drawable.msg_icon_siyou, toolBarTitle, 0);
                builder.append(mConversationName);
            } else if (this.mConversation.isPublicGroup()) {
                builder.append("#").append(mConversationName);
            } else {
                builder.append(mConversationName);
                if (this.mConversation.isMe()) {
                    builder.append("(我)");
                    // The span starts at the name's length, so only the appended suffix is
                    // coloured; #73000000 is black with alpha 0x73.
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#73000000")),
                            mConversationName.length(), builder.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            toolBarTitle.setText(builder);
            cname.setText(builder);
            //xxx公司
            if (!TextUtils.isEmpty(conversation.getTargetUsergroupName())) {
                cCompanyname.setText(conversation.getTargetUsergroupName());
                cCompanyname.setVisibility(View.VISIBLE);
                // The name shrinks to 14 when a company line shows under it and returns to 17
                // otherwise.
                cname.setTextSize(14);
            } else {
                cCompanyname.setText("");
                cCompanyname.setVisibility(View.GONE);
                cname.setTextSize(17);
            }
        }
        context.getHeadView().updateAvatarAndBox(this.mConversation.getAvatarBg(), this.mConversation.getHeadImg());
        GroupTagUtils.setTag(context.getTagView(), conversation.getType(), conversation.getBusinessType());
    }

    /***********   RxbUS  Subscribe      *******************************/
    @Subscribe(tags = {@Tag("CONVERSATION_INFO_UPDATE")})
    public void onConversationInfoUpdate(Conversation conversation) {
        // Guards against null because updateConvasertion dereferences the conversation
        // immediately.
        if (conversation != null) {
            updateConvasertion(conversation);
        }
    }

    @Subscribe(tags = {@Tag("CONVERSATION_USER_INFO_UPDATE")})
    public void onConversationInfosUpdate(ArrayList<Conversation> conversations) {
        if (conversations == null) {
            return;
        }
        if (conversations != null) {
            Conversation selectConversation = null;
            for (int i = 0; i < conversations.size(); i++) {
                if (mConversationId != null && mConversationId.equals(conversations.get(i).getChatId())) {
                    selectConversation = conversations.get(i);
                }
            }
            if (selectConversation != null) {
                updateConvasertion(selectConversation);
            }
        }
    }

    @Subscribe(tags = {@Tag("USER_INFO_UPDATE")})
    public void onUserInfoUpdate(String userId) {
        // Any user-info event reloads from the newest page; the userId argument is not checked.
        startSid = 0;
        startTime = System.currentTimeMillis() / 1000;
        getMessages(mConversation, startSid, startTime);
    }

    /**
     * Runs on the main thread. Accepts the conversation when no id is known yet or when the ids
     * match, then copies the Intent's target user onto it before loading messages.
     */
    @Subscribe(tags = {@Tag("GET_TARGET_CONVERSATION")}, thread = EventThread.MAIN_THREAD)
    public void onGetTargetConversation(Conversation conversation) {
        if (conversation != null && (TextUtils.isEmpty(mConversationId) || (conversation.getChatId().equals(mConversationId)))) {
            mConversationId = conversation.getChatId();
            mConversation = conversation;
            mConversation.setTargetUserId(mTargetUserId);
            getMessages(mConversation, startSid, startTime);
            context.getTargetLeaveStatus();
        }
    }
    @Subscribe(tags = {@Tag("CONVERSATION_PROJECT_ID")})  //获取项目ID后的处理
    public void onGetProjectId(String projectId) {
        mProjectId = projectId;
    }

    @Subscribe(tags = {@Tag("SYNC_CONVERSATIONS")})
    public void onPushChatInfo(ArrayList<Conversation> conversations) {
        boolean isMine = false;
        if (conversations != null && !conversations.isEmpty()) {
            for (Conversation conversation : conversations) {
                if (conversation != null && context.getConversationId() != null && context.getConversationId().equals(conversation.getChatId())) {
                    isMine = true;
                    break;
                }
            }
        }
        if (isMine) {
            MsgListAdapter<Message> adapter = context.getAdapter();
            // Clearing before the reset ensures the reloaded first page replaces the list instead
            // of merging with stale rows.
            adapter.clearNotNotify();
            startSid = 0;
            startTime = System.currentTimeMillis() / 1000;
            getMessages(mConversation, startSid, startTime);
        }

    }

    /**
     * Empty string rather than null when no conversation is known yet.
     */
    @Override
    public String onGetConversationHeadImg() {
        if (mConversation != null) {
            return mConversation.getHeadImg();
        }
        return "";
    }



}
