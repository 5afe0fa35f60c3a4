/*
 * Binds a common card message, in the sender or receiver layout chosen at construction. The card
 * view is initialised from the message, and its button clicks are passed on with the message,
 * button index, view and text. The holder also sets the date, avatar and group display name. For
 * sent messages it sets the read-status label and the sending, failed or sent state, then reports
 * unread messages from others and runs the base class's common binding.
 */
package com.ixtevan.imui.messages;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixtevan.imui.R;
import com.ixtevan.imui.messages.msgview.CommonCardMsgView;
import com.ixtevan.imui.view.CircleImageView;
import com.ixtevan.imui.view.RoundTextView;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;

public class CommonCardViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {

    private boolean mIsSender;

    private View mItemView;
    private RoundTextView mDateTv;
    private TextView mDisplayNameTv;

    private TextView mReadStatusTv;
    private ProgressBar mSendingPb;
    private ImageButton mResendIb;
    private final CommonCardMsgView commonCardMsgView;

    public CommonCardViewHolder(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        mItemView =  itemView.findViewById(R.id.rl_content_container);
        mDateTv =  itemView.findViewById(R.id.aurora_tv_msgitem_date);
        mAvatarIv =  itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        // Only the sender layout has the read-status label, resend button and progress bar, so
        // these fields stay null in a receiver holder and are touched only under mIsSender.
        if (mIsSender) {
            mDisplayNameTv =  itemView.findViewById(R.id.aurora_tv_msgitem_sender_display_name);

            mReadStatusTv = itemView.findViewById(R.id.tv_msg_read_status);

            mResendIb =  itemView.findViewById(R.id.aurora_ib_msgitem_resend);
            mSendingPb =  itemView.findViewById(R.id.aurora_pb_msgitem_sending);
        } else {
            mDisplayNameTv =  itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
        }

        commonCardMsgView = itemView.findViewById(R.id.common_card_view);

    }

    @Override
    public void onBind(final MESSAGE message) {
        commonCardMsgView.init(message);
        // The button listener is replaced on each bind so it captures the current message.
        commonCardMsgView.setOnButtonListener(new CommonCardMsgView.OnButtonListener() {
            @Override
            public void onCommonCardButtonsClick(int index, View v, String msg) {
                if (mOnCommonCardButtonsClickListener != null) {
                    mOnCommonCardButtonsClickListener.onCommonCardButtonsClick(message, index, v, msg);
                }
            }
        });


        commonCardMsgView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mMsgLongClickListener != null) {
                    mMsgLongClickListener
                            .onMessageLongClick(v, message, getAdapterPosition());
                }
                // Returning false leaves the long press unconsumed, so the card may still handle
                // it further.
                return false;
            }
        });

        setDate(message, mDateTv);

        //发送头像
        String avatarimg = message.getSenderAvatarFilePath();
        // A missing path or loader shows the default head icon in place of whatever avatar the
        // recycled view already shows.
        if (avatarimg != null && !avatarimg.isEmpty() && mImageLoader != null) {
            mImageLoader.loadAvatarImage(mAvatarIv, avatarimg);

        } else {
            mAvatarIv.setImageResource(R.drawable.aurora_headicon_default);
        }


        if (!message.isSelfMessasge() && message.isGroup()) {
            mDisplayNameTv.setVisibility(View.VISIBLE);
        } else {
            mDisplayNameTv.setVisibility(View.GONE);
        }

        // The name is written only when shown; a hidden name keeps its old text out of sight.
        if (mDisplayNameTv.getVisibility() == View.VISIBLE) {
            mDisplayNameTv.setText(message.getSenderDisplayName());
        }

        if (mIsSender) {
            if (mReadStatusTv != null) {
                // In a self chat the read status is hidden, but its text and click handler are
                // still set below.
                mReadStatusTv.setVisibility(message.isSelfChat() ? View.GONE : View.VISIBLE);
                getReadStatusTxt(message, mReadStatusTv);
                // The label is clickable only while the message isn't read by all, and then acts
                // only in a group, passing the message and chat ids; once all have read, any
                // earlier listener is removed.
                if (!isAllRead(message)) {
                    mReadStatusTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMsgReadClickListener != null && message.isGroup()) {
                                mOnMsgReadClickListener.onMsgReadClick(message.getMsgId(), message.getChatId());
                            }
                        }

                    });
                } else {
                    mReadStatusTv.setOnClickListener(null);
                }
            }

            // The resend button gets a listener only when sending failed, and a tap hands the
            // message and position to the status-view listener. Other statuses leave the progress
            // bar and resend button as they were.
            switch (message.getMessageStatus()) {// 状态为发送中加载loading
                case SEND_GOING:
                    mSendingPb.setVisibility(View.VISIBLE);
                    mResendIb.setVisibility(View.GONE);
                    break;
                case SEND_FAILED:
                    mSendingPb.setVisibility(View.GONE);
                    mResendIb.setVisibility(View.VISIBLE);
                    mResendIb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mMsgStatusViewClickListener != null) {
                                mMsgStatusViewClickListener
                                        .onStatusViewClick(message, getAdapterPosition());
                            }
                        }
                    });
                    break;
                case SEND_SUCCEED:
                    mSendingPb.setVisibility(View.GONE);
                    mResendIb.setVisibility(View.GONE);
                    break;
            }
        }

        // Read receipts follow the same rule in both layouts: only status-0 messages from another
        // user with a non-empty id are reported.
        if (mOnMsgReadStatusListener != null && message.getReadStatus() == 0) {
            //设置消息已读
            if (!TextUtils.isEmpty(message.getSenderUserId())&&!message.getSenderUserId().equals(IMToken.init().getUUID()))
            mOnMsgReadStatusListener.onMsgRead(message);
        }
        // The base class's shared binding runs last, after every view above has been set.
        commonBindView(message);
    }

    @Override
    public void applyStyle(MessageListStyle style) {

    }
}
