/*
 * Binds one chat message and its sender's profile to a shared row layout: avatar, send-state
 * indicators and a read-status label. render finds the sender from its argument, then the local
 * profile store, then a network profile request, and hands the result to setinfo. setinfo wires
 * the avatar's tap and long-press actions and maps the message status to one of four state hooks
 * that subclasses can override. It then either sends a read receipt for an incoming message or
 * shows read counts for an outgoing one. The child views are looked up in onFinishInflate, so
 * rendering must happen only after inflation.
 */
package com.ixtevan.im.clouder.message.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevan.im.DB.clouderChatDB.ClouderChatDBUtil;
import com.ixtevan.im.activity.UserInformationActivity;
import com.ixtevan.im.clouder.message.MessageClouderActivity;
import com.ixtevan.im.clouder.message.manager.MessageClouderManager;
import com.ixtevan.im.clouder.message_enum.MessageEnum;
import com.ixtevan.im.clouder.util.ClouderMessageUtil;
import com.ixtevan.im.imservice.manager.IMLoginManager;
import com.ixtevan.im.imservice.manager.IMSessionManager;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.widget.IMBaseImageView;
import com.ixtevan.zenbenix.widget.sort.GroupMemberBean;
import com.ixtevan.tt.R;
import com.ixtevan.tt.retrofit.base.im.FriendBean;
import com.ixtevan.tt.retrofit.base.im.MessageBean;
import com.ixtevan.tt.retrofit.base.im.UserProfileBean;
import com.ixtevan.tt.retrofit.model.im.UserProfilesBean;
import com.ixtevan.tt.retrofit.net.api.im.IMApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract so each message kind supplies its own layout and can override the state hooks; the
 * layout must contain the ids looked up in onFinishInflate.
 */
public abstract class BaseMsgClouderRenderView extends RelativeLayout{

    protected IMBaseImageView portrait;
    protected ImageView messageFailed;
    protected ProgressBar loadingProgressBar;
    protected TextView name;
    protected TextView unreadStatus;
    protected ViewGroup parentView;
    /**
     * Stays false unless a subclass changes it; false sends setinfo down the incoming-message
     * branch (read receipt), true down the outgoing branch (read counts).
     */
    protected boolean isMine = false;
    protected MessageBean messageEntity;
    /**
     * Kept from the constructor because the avatar handlers use it both to start
     * UserInformationActivity and to check whether the host is MessageClouderActivity.
     */
    private Context context;

    protected BaseMsgClouderRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        // The state hooks and setinfo use these fields without null checks, so a layout missing
        // any of these ids fails at render time.
        super.onFinishInflate();
        portrait = (IMBaseImageView) findViewById(R.id.user_portrait);
        messageFailed = (ImageView) findViewById(R.id.message_state_failed);
        loadingProgressBar = (ProgressBar) findViewById(R.id.progressBar1);
        name = (TextView) findViewById(R.id.name);
        unreadStatus = (TextView) findViewById(R.id.message_ask_status);
    }

    /**
     * Spinner on, failure icon off; chosen by setinfo for status 1.
     */
    public void msgSendinging(MessageBean messageEntity) {
        messageFailed.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.VISIBLE);
        // 正在发送中
    }

    public void msgFailure(MessageBean messageEntity) {
        messageFailed.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.GONE);
    }

    public void msgSuccess(MessageBean messageEntity) {
        messageFailed.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.GONE);
        // 成功状态下的逻辑处理
    }

    /**
     * Reached for any status other than 0, 1 or 2, and hides both indicators, which looks the same
     * as success.
     */
    public void msgStatusError(MessageBean messageEntity) {
        messageFailed.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.GONE);
    }

    /**
     * If no friend is passed and the sender uuid is empty, setinfo gets null and shows the
     * launcher icon; if a friend is passed, no lookup happens at all.
     */
    public void render(MessageBean entity, FriendBean friendEntity, Context ctx) {
        messageEntity = entity;
        if (friendEntity == null && !TextUtils.isEmpty(entity.getFrom())) {
            friendEntity = new FriendBean();
            // A local hit fills name, avatar and uuid, so the row binds at once without a network
            // call.
            UserProfileBean userProfileBean = ClouderChatDBUtil.instance().getUserprofileByUuid(entity.getFrom());
            if (userProfileBean == null) {
                getuserInfo(entity, messageEntity.getFrom(), ctx);
                // Binding moves to the async callback, so no view in this row changes until the
                // profile request returns.
                return;
            } else {
                friendEntity.setName(userProfileBean.getName());
                friendEntity.setAvatar(userProfileBean.getAvatar());
                friendEntity.setUuid(userProfileBean.getUuid());
            }
        }
        setinfo(entity, friendEntity);

    }

    /**
     * With no stored session token no request is made and the row is never bound by this call.
     */
    void getuserInfo(final MessageBean entity, String uuid, Context context) {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (session_token != null) {
            IMApi.get_user_profiles(context, session_token, uuid, new DefaultObserver<UserProfilesBean>() {
                @Override
                public void onFail() {
                    // On failure an empty FriendBean is bound, so the portrait gets its default
                    // placeholder image rather than the launcher icon used for a null friend.
                    setinfo(entity, new FriendBean());
                }

                @Override
                public void onSuccess(UserProfilesBean userProfilesBean) {
                    ClouderChatDBUtil.instance().insertOrUpdateUserprofile(userProfilesBean.getData());
                    FriendBean friendentity = new FriendBean();
                    // Each non-null profile overwrites the previous one, so with several results
                    // the last one wins; an empty list leaves the FriendBean empty.
                    for (UserProfileBean userProfileBean : userProfilesBean.getData())
                        if (userProfileBean != null) {
                            friendentity.setName(userProfileBean.getName());
                            friendentity.setAvatar(userProfileBean.getAvatar());
                            friendentity.setUuid(userProfileBean.getUuid());
                        }
                    setinfo(entity, friendentity);
                }
            });
        }
    }

    public void setinfo(MessageBean entity, final FriendBean friendEntity) {
        messageEntity = entity;


        // A null friend also skips the status switch, but the read-status block below still runs.
        if (friendEntity == null) {
            portrait.setImageResource(R.mipmap.ic_launcher);
        } else {
            String url = friendEntity.getAvatar();
            int msgStatus = messageEntity.getStatus();
            portrait.setDefaultImageRes(R.drawable.tt_default_user_portrait_corner);
            portrait.setCorner(5);
            portrait.setImageUrl(url);
            portrait.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping your own avatar opens the person-detail screen through the helper;
                    // any other uuid opens UserInformationActivity with uid and cid extras; a null
                    // uuid does nothing.
                    if (friendEntity.getUuid() != null) {
                        if (friendEntity.getUuid().equals(SharedPreferencesUtil
                                .instance().getUUid())) {
                            StartActivityUtil.gotoPersonDetil(v.getContext(),
                                    friendEntity.getUuid(), friendEntity.getName(),
                                    true, false, "f");
                        } else {
                            Intent intent = new Intent(context, UserInformationActivity.class);
                            intent.putExtra("uid", friendEntity.getUuid());
                            intent.putExtra("cid", friendEntity.getCid());
                            context.startActivity(intent);
                        }
                    }
                }
            });

            // Always returns true, consuming the long press so the tap handler does not also fire.
            portrait.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (friendEntity.getUuid() != null) {
                        // Acts only inside MessageClouderActivity and only for other users: it
                        // wraps the sender as a one-item member list under "selected_data" and
                        // passes it to showSelectedView.
                        if (context instanceof MessageClouderActivity) {

                            if (!friendEntity.getUuid().equals(
                                    SharedPreferencesUtil.instance().getUUid())) {
                                List<GroupMemberBean> selectedData = new ArrayList<>();
                                GroupMemberBean groupMemberBean = new GroupMemberBean();
                                groupMemberBean.setName(friendEntity.getName());
                                groupMemberBean.setId(friendEntity.getUuid());
                                selectedData.add(groupMemberBean);

                                Bundle bundle = new Bundle();
                                Intent intent = new Intent();
                                // The cast works because ArrayList is Serializable.
                                bundle.putSerializable("selected_data",
                                        (Serializable) selectedData);
                                intent.putExtras(bundle);
                                ((MessageClouderActivity) context).showSelectedView(intent);
                            }
                        }
                    }
                    return true;
                }
            });

            // For example, status 2 shows the failure icon, and status 3 falls to default and
            // hides both indicators.
            switch (msgStatus) {
                case 0:
                    // 消息发送成功了
                    msgSuccess(messageEntity);
                    break;
                case 1:
                    // 消息正在发送中
                    msgSendinging(messageEntity);
                    break;
                case 2:
                    // 消息发送失败
                    msgFailure(messageEntity);
                    break;
                default:
                    msgStatusError(messageEntity);
                    break;
            }
        }

            // Runs whether or not a friend was resolved, so the receipt is sent even when the
            // avatar shows the launcher icon.
            if (!isMine)
            {
                //根据未读字段为0则发送已读回执
                unreadStatus.setVisibility(GONE);
                // For example, an unread text message sends a receipt here, while an unread audio
                // message does not.
                if (entity.getIs_read() == 0 && !entity.getSubtype().equals(MessageEnum.m_audio.name()))
                {
                    //语音消息的已读回执在播放时发送
                   MessageBean readMessage = ClouderMessageUtil.buildNewReadMessageBean(entity,IMLoginManager.instance().getLogin_uuid());
                    MessageClouderManager.instance().sendReadMessage(readMessage);
                }
            }else {
                unreadStatus.setVisibility(VISIBLE);
                unreadStatus.setTextColor(getContext().getResources().getColor(R.color.lan));
                // Conversation ids starting with "r" show a plain read/unread label instead of a
                // count; the label is hidden when the manager's current conversation is the system
                // one, which is checked against the current cid, not this message's cid.
                if(entity.getCid().startsWith("r"))
                {
                    //先判断是不是系统消息
                    if(MessageClouderManager.instance().getCurrCid().equals(IMSessionManager.instance().getSys_rid()))
                    {
                        unreadStatus.setVisibility(GONE);
                    }else {
                        unreadStatus.setVisibility(VISIBLE);
                    }
                    // A count of zero or below counts as read.
                    if (entity.getUnread_cnt() <= 0)
                    {
                        // File rows use "received" wording in place of "read" in every branch
                        // below.
                        if(this instanceof FileClouderRenderView)
                        {
                            unreadStatus.setText("已查收");
                        }else {
                            unreadStatus.setText("已读");
                        }
                    } else
                    {
                        if(this instanceof FileClouderRenderView)
                        {
                            unreadStatus.setText("未查收");
                        }else{
                            unreadStatus.setText("未读");
                        }
                    }
                }else
                {
                    // For example, unread_cnt 3 on a text row shows "3人未读", and 0 shows "全部已读".
                    if (entity.getUnread_cnt() <= 0) {
                        if(this instanceof FileClouderRenderView)
                        {
                            unreadStatus.setText("全部查收");
                        }else{
                            unreadStatus.setText("全部已读");
                        }
                    } else {

                        if (this instanceof FileClouderRenderView)
                        {
                            unreadStatus.setText(entity.getUnread_cnt() + "人未查收");
                        } else
                        {
                            unreadStatus.setText(entity.getUnread_cnt() + "人未读");
                        }
                    }
                }
            }

    }

    /**
     * These getters return the views found in onFinishInflate, so they are null before inflation.
     */
    public ImageView getPortrait() {
        return portrait;
    }

    public ImageView getMessageFailed() {
        return messageFailed;
    }

    public ProgressBar getLoadingProgressBar() {
        return loadingProgressBar;
    }



    public TextView getName() {
        return name;
    }


}
