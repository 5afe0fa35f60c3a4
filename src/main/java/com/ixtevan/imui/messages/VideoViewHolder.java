/*
 * Binds a chat row for a video message. It shows the duration, the date, the sender avatar, the
 * sender name in group chats and a status caption taken from the message text. Sender rows also
 * show the sending spinner or the resend button according to the message status. Incoming unread
 * messages are reported to the read-status listener, and clicks on the avatar and long presses on
 * the video area are passed to the listeners inherited from the base holder.
 */
package com.ixtevan.imui.messages;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevan.imui.R;
import com.ixtevan.imui.utils.TimeUtils;
import com.ixtevan.imui.view.CircleImageView;
import com.ixtevan.imui.view.RoundTextView;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;

public class VideoViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {

    private final RelativeLayout mVideoRl;
    private final RoundTextView mDateTv;
    private final CircleImageView mImageAvatar;
    private final ImageView mImagePlay;
    private final TextView mTvDuration;
    private TextView mStatusTv;
    private ImageView collectIv;

    private ProgressBar mSendingPb;
    private ImageButton mResendIb;
    private TextView mDisplayNameTv;
    private TextView mReadStatusTv;
    private boolean mIsSender;

    /**
     * The spinner, resend and read-status views are looked up only for the sender layout. onBind
     * touches the spinner and resend views only when mIsSender is true, so they are never read
     * while null.
     */
    public VideoViewHolder(View itemView, boolean isSender) {
        super(itemView);
        this.mIsSender = isSender;
        mVideoRl = itemView.findViewById(R.id.aurora_fl_msgitem_video_container);
        mDateTv = itemView.findViewById(R.id.aurora_tv_msgitem_date);
        mImageAvatar = itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        mImagePlay = itemView.findViewById(R.id.aurora_iv_msgitem_play);
        mTvDuration = itemView.findViewById(R.id.aurora_tv_duration);
        mStatusTv = itemView.findViewById(R.id.tv_status);
        collectIv = itemView.findViewById(R.id.iv_collect);
        if (isSender) {
            mSendingPb = itemView.findViewById(R.id.aurora_pb_msgitem_sending);
            mResendIb = itemView.findViewById(R.id.aurora_ib_msgitem_resend);
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_sender_display_name);
            mReadStatusTv = itemView.findViewById(R.id.tv_msg_read_status);
        } else {
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
        }
    }

    @Override
    public void onBind(final MESSAGE message) {
        // The duration comes from getTime() and is multiplied by 1000 before it is formatted. For
        // example, a value of 65 is passed to TimeUtils.getTime as 65000.
        long duration = message.getTime();
        setDate(message, mDateTv);

        boolean isAvatarExists = message.getSenderAvatarFilePath() != null
                && !message.getSenderAvatarFilePath().isEmpty();
        String time = TimeUtils.getTime(0, duration * 1000);
        mTvDuration.setText(time);

        //群聊显示头像昵称
        if (!message.isSelfMessasge() && message.isGroup()) {
            mDisplayNameTv.setVisibility(View.VISIBLE);
        } else {
            mDisplayNameTv.setVisibility(View.GONE);
        }
        // Unlike the task card, this row does not clear the name when it is hidden; the text is
        // only replaced when the label is visible.
        if (mDisplayNameTv.getVisibility() == View.VISIBLE)
            mDisplayNameTv.setText(message.getSenderDisplayName());

        // Any status other than these three cases leaves the spinner and resend button as they
        // were.
        if (mIsSender) {
            switch (message.getMessageStatus()) {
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
                                // The inherited mPosition is passed here, while the long-press
                                // handler below reads getAdapterPosition at click time.
                                mMsgStatusViewClickListener.onStatusViewClick(message, mPosition);
                            }
                        }
                    });
                    break;
                case SEND_SUCCEED:
                    mSendingPb.setVisibility(View.GONE);
                    mResendIb.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }

        //消息已读
        if (mOnMsgReadStatusListener != null && message.getReadStatus() == 0
                && !TextUtils.isEmpty(message.getSenderUserId()) && !message.getSenderUserId().equals(IMToken.init().getUUID()))
            mOnMsgReadStatusListener.onMsgRead(message);
        //设置头像
        if (isAvatarExists && mImageLoader != null) {
            mImageLoader.loadAvatarImage(mImageAvatar, message.getSenderAvatarFilePath());
        } else {
            mImageAvatar.setImageResource(R.drawable.aurora_headicon_default);
        }

        mVideoRl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mMsgLongClickListener != null) {
                    mMsgLongClickListener.onMessageLongClick(v, message, getAdapterPosition());
                }
                // Returning false leaves the long press unconsumed, unlike the task card, which
                // returns true.
                return false;
            }
        });

        // The avatar click passes only the sender's user id, not the message.
        mImageAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAvatarClickListener != null) {
                    mAvatarClickListener.onAvatarClick(message.getSenderUserId());
                }
            }
        });

        // The status caption shows the message's text field as it is.
        mStatusTv.setText(message.getText());
    }

    @Override
    public void applyStyle(MessageListStyle style) {

    }
}
