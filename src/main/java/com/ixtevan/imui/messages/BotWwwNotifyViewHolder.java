/*
 * Binds a push notification message from a bot. The data string is parsed into a BotWwwNotifyBean:
 * its first user's name goes into a greeting title, its content fills the body, and its data
 * entry, when it has a url, becomes a tappable link handed to the link-click listener. The holder
 * also sets the date, avatar, group display name and read receipt, then runs the base class's
 * common binding.
 */
package com.ixtevan.imui.messages;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevan.imui.R;
import com.ixtevan.imui.view.CircleImageView;
import com.ixtevan.imui.view.RoundTextView;
import com.ixtevan.tt.retrofit.model.im.bean.BotWwwNotifyBean;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import java.util.List;

/**
 * Des:apk或www推送类消息
 */

public class BotWwwNotifyViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {

    private boolean mIsSender;

    private RoundTextView mDateTv;
    private TextView mDisplayNameTv;
    private View chatView;
    private TextView tv_bot_www_title,
            tv_bot_www_content,
            tv_bot_www_link;

    public BotWwwNotifyViewHolder(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        mDateTv = itemView.findViewById(R.id.aurora_tv_msgitem_date);
        mAvatarIv = itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        chatView = itemView.findViewById(R.id.rl_chat);
        mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
        mItemMainView = itemView.findViewById(R.id.ll_item_main);
        tv_bot_www_title = itemView.findViewById(R.id.tv_bot_www_title);
        tv_bot_www_content = itemView.findViewById(R.id.tv_bot_www_content);
        tv_bot_www_link = itemView.findViewById(R.id.tv_bot_www_link);

        tv_bot_www_link.setVisibility(View.GONE);


    }

    @Override
    public void onBind(final MESSAGE message) {
        setPinText(message);
        // Hiding the link first means a recycled view shows it only when this message's data has a
        // url.
        tv_bot_www_link.setVisibility(View.GONE);
        BotWwwNotifyBean botWwwNotifyBean = GsonUtils.fromJson(message.getDataString(), BotWwwNotifyBean.class);
        if (botWwwNotifyBean != null) {

            // Only the first user is named: users [A, B] give 你好，收到来自【A】的消息, and a null or empty
            // list leaves the brackets empty.
            StringBuilder titleSb = new StringBuilder("你好，收到来自【");
            List<BotWwwNotifyBean.UsersEntity> users = botWwwNotifyBean.getUsers();
            if (users != null && users.size() > 0) {
                titleSb.append(users.get(0).getName());
            }
            titleSb.append("】的消息");

            tv_bot_www_title.setText(titleSb);
            tv_bot_www_content.setText(botWwwNotifyBean.getContent());
            // data is final because the click listener below reads its url only when tapped.
            final BotWwwNotifyBean.DataEntity data = botWwwNotifyBean.getData();
            if (data != null && !TextUtils.isEmpty(data.getUrl())) {
                tv_bot_www_link.setVisibility(View.VISIBLE);
                tv_bot_www_link.setText(data.getName());
                tv_bot_www_link.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnBotWwwNotifyLinkClickListener != null) {
                            mOnBotWwwNotifyLinkClickListener.onBotWwwNotifyLinkClick(message, data.getUrl());
                        }
                    }
                });
            }
        }

        // The long-click listener sits on the whole item and returns false, so the press is not
        // consumed and the view may still treat it as a click.
        mItemMainView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mMsgLongClickListener != null) {
                    mMsgLongClickListener
                            .onMessageLongClick(v, message, getAdapterPosition());
                }
                return false;
            }
        });

        setDate(message, mDateTv);

//发送头像
        String avatarimg = message.getSenderAvatarFilePath();
        // Without an image loader the avatar is hidden; with a loader but no path, it shows the
        // default head icon.
        if (avatarimg != null && !avatarimg.isEmpty() && mImageLoader != null) {
            mImageLoader.loadAvatarImage(mAvatarIv, avatarimg);

        } else {
            if (mImageLoader == null) {
                mAvatarIv.setVisibility(View.GONE);
            } else {
                mAvatarIv.setImageResource(R.drawable.aurora_headicon_default);
            }
        }


        // The sender's name appears only on other people's messages in a group chat, and it is
        // cleared whenever hidden so a recycled view drops the old name.
        if (!message.isSelfMessasge() && message.isGroup()) {
            mDisplayNameTv.setVisibility(View.VISIBLE);
        } else {
            mDisplayNameTv.setVisibility(View.GONE);
        }


        if (mDisplayNameTv.getVisibility() == View.VISIBLE) {
            mDisplayNameTv.setText(message.getSenderDisplayName());
        } else {
            mDisplayNameTv.setText("");
        }

        // Unread messages (status 0) from a non-empty sender other than the current user's UUID
        // are reported on each bind while still unread.
        if (mOnMsgReadStatusListener!=null&&message.getReadStatus()==0){
            //设置消息已读
            if (!TextUtils.isEmpty(message.getSenderUserId())&&!message.getSenderUserId().equals(IMToken.init().getUUID()))
                mOnMsgReadStatusListener.onMsgRead(message);
        }

        commonBindView(message);

    }

    /**
     * Exposes the avatar view found in the constructor.
     */
    public ImageView getAvatar() {
        return mAvatarIv;
    }

    @Override
    public void applyStyle(MessageListStyle style) {

    }
}
