/*
 * Binds one chat row that shows a reply: a quoted (related) message with its sender's avatar and
 * name on top, and the reply message itself below. The constructor looks up every view once and
 * fixes the sender or receiver variant. Then onBind fills the quoted part, the reply part, the
 * sender state, the read reporting and the click handlers, and finally sizes the divider line.
 * Clicks inside either embedded message view go through a ReplyListener, which forwards them to
 * the listeners held by the base holder. It attaches the bound reply message, so the handler knows
 * which reply the click came from.
 */
package com.ixtevan.imui.messages;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevan.imui.R;
import com.ixtevan.imui.messages.msgview.MsgViewParent;
import com.ixtevan.imui.messages.msgview.MsgViewParentClick;
import com.ixtevan.imui.utils.TextViewUtils;
import com.ixtevan.imui.view.CircleImageView;
import com.ixtevan.imui.view.RoundTextView;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.utils.HtmlUtils;

/**
 * View holder for reply messages; one instance is reused across many messages, so onBind must
 * reset every view state it can change rather than rely on defaults.
 */
public class ReplyViewHolder<MESSAGE extends IMessage>
        extends BaseMessageViewHolder<MESSAGE> implements MsgListAdapter.DefaultMessageViewHolder {

    private RoundTextView mDateTv;
    private CircleImageView mRelatedAvatarIv;
    private TextView mRelatedDisplayNameTv;
    private boolean mIsSender;
    /**
     * Embedded view rendering the quoted message; it is filled from getRelatedMsgBean() and
     * cleared when that is null.
     */
    private MsgViewParent mRelatedMsgView;//被回复的消息
    /**
     * Embedded view rendering the reply message itself.
     */
    private MsgViewParent mReplyMsgView;//回复的消息

    private View chatView;//聊天布局
    private View withdrawView;//撤回布局
    private TextView withdrawTxt;//撤回文字
    private TextView withdrawEdit;//撤回再次编辑
    private ImageView collectIv;//收藏icon
    private TextView lineView;//分割线
    private RelativeLayout containerView;
    private RelativeLayout upContainerView;
    private TextView mDisplayNameTv;
    private TextView mReadStatusTv;
    private ImageButton mResendIb;
    private ProgressBar mSendingPb;

    /**
     * isSender selects the layout variant. The display-name view id differs between the two, and
     * the read-status view is only looked up for the sender variant, so it stays null for received
     * rows.
     */
    public ReplyViewHolder(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        mDateTv = itemView.findViewById(R.id.aurora_tv_msgitem_date);
        mRelatedMsgView = itemView.findViewById(R.id.main_msgitem_message);
        mReplyMsgView = itemView.findViewById(R.id.reply_msgitem_message);
        mAvatarIv = (CircleImageView) itemView.findViewById(R.id.aurora_iv_msgitem_avatar);

        chatView = itemView.findViewById(R.id.rl_chat);
        withdrawView = itemView.findViewById(R.id.rl_withdraw);
        withdrawTxt = itemView.findViewById(R.id.tv_withdraw_text);
        withdrawEdit = itemView.findViewById(R.id.tv_withdraw_edit);
        collectIv = itemView.findViewById(R.id.iv_collect);
        lineView = itemView.findViewById(R.id.line);
        containerView = itemView.findViewById(R.id.reply_msgitem_message_container);
        upContainerView = itemView.findViewById(R.id.reply_up_container);

        if (mIsSender) {
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_sender_display_name);
            mReadStatusTv = itemView.findViewById(R.id.tv_msg_read_status);
        } else {
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
        }

        mResendIb = itemView.findViewById(R.id.aurora_ib_msgitem_resend);
        mSendingPb = itemView.findViewById(R.id.aurora_pb_msgitem_sending);

        mRelatedDisplayNameTv = itemView.findViewById(R.id.main_msg_display_name);
        mRelatedAvatarIv = itemView.findViewById(R.id.main_msg_head);
        replyInfoView = itemView.findViewById(R.id.replyinfo_view);
        mItemMainView = itemView.findViewById(R.id.ll_item_main);
        mPinTv = itemView.findViewById(R.id.tv_pin);
        // Zero-size UNSPECIFIED specs let computeLineWidth measure the two containers at their
        // natural content width, unconstrained by the parent.
        width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
    }

    @Override
    public void onBind(final MESSAGE message) {
        setPinText(message);
        IMessage relatedMsgBean = message.getRelatedMsgBean();
        // With a quoted message, its avatar falls back to the default head icon when the path is
        // null or empty, and is hidden only when no image loader is set.
        if (relatedMsgBean != null) {
            mRelatedMsgView.init(relatedMsgBean, message.getMsgId());
            boolean isAvatarExists = relatedMsgBean.getSenderAvatarFilePath() != null
                    && !relatedMsgBean.getSenderAvatarFilePath().isEmpty();
            if (isAvatarExists && mImageLoader != null) {
                mImageLoader.loadAvatarImage(mRelatedAvatarIv, relatedMsgBean.getSenderAvatarFilePath());
                mRelatedAvatarIv.setVisibility(View.VISIBLE);
            } else {
                if (mImageLoader == null) {
                    mRelatedAvatarIv.setVisibility(View.GONE);
                } else {
                    mRelatedAvatarIv.setImageResource(R.drawable.aurora_headicon_default);
                    mRelatedAvatarIv.setVisibility(View.VISIBLE);
                }
            }

            if (!TextUtils.isEmpty(relatedMsgBean.getSenderDisplayName())) {
                mRelatedDisplayNameTv.setVisibility(View.VISIBLE);
                mRelatedDisplayNameTv.setText(relatedMsgBean.getSenderDisplayName());
            } else {
                mRelatedDisplayNameTv.setVisibility(View.GONE);
            }
            // The sender id is copied into a final local so the click listener reports the quoted
            // message's sender, not the reply's.
            final String relatedMsgUserId = relatedMsgBean.getSenderUserId();
            mRelatedAvatarIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAvatarClickListener != null) {
                        mAvatarClickListener.onAvatarClick(relatedMsgUserId);
                    }
                }
            });
        } else if (relatedMsgBean == null) {
            // No quoted message: the single-argument init is called with null and the quoted
            // avatar and name are hidden.
            mRelatedMsgView.init(null);
            mRelatedAvatarIv.setVisibility(View.GONE);
            mRelatedDisplayNameTv.setVisibility(View.GONE);
        }

        mReplyMsgView.init(message);

        setDate(message, mDateTv);

        boolean isAvatarExists = message.getSenderAvatarFilePath() != null
                && !message.getSenderAvatarFilePath().isEmpty();

        // Same avatar rule as above for the reply's own sender, except that this branch never sets
        // the avatar visible again.
        if (isAvatarExists && mImageLoader != null) {
            mImageLoader.loadAvatarImage(mAvatarIv, message.getSenderAvatarFilePath());
        } else {
            if (mImageLoader == null) {
                mAvatarIv.setVisibility(View.GONE);
            } else {
                mAvatarIv.setImageResource(R.drawable.aurora_headicon_default);
            }
        }


        // The name is shown only for other people's messages in group chats. It is cleared when
        // hidden so a recycled row keeps no stale name.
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

        // Only plain text replies, send or receive type compared by ordinal, pass their text and
        // the @ and link listeners to TextViewUtils.setText; other types skip this call.
        if (message.getRealType() == IMessage.MessageType.SEND_TEXT.ordinal()
                || message.getRealType() == IMessage.MessageType.RECEIVE_TEXT.ordinal())
            TextViewUtils.setText(mContext, null, message.getText(), mOnAtInfoClickListener,
                    mOnLinkClickListener);

        if (mIsSender) {
            // Null for received rows (see constructor). It is hidden in self chats, and it is
            // tappable only while not all recipients have read the message. The listener is
            // cleared otherwise so a reused row does not keep an old one.
            if (mReadStatusTv != null) {
                mReadStatusTv.setVisibility(message.isSelfChat() ? View.GONE : View.VISIBLE);
                getReadStatusTxt(message, mReadStatusTv);
                if (!isAllRead(message)) {
                    mReadStatusTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The read-detail callback fires only for group chats, even though the
                            // listener is attached for every sender row not yet fully read.
                            if (mOnMsgReadClickListener != null && message.isGroup())
                                mOnMsgReadClickListener.onMsgReadClick(message.getMsgId(), message.getChatId());
                        }
                    });
                } else {
                    mReadStatusTv.setOnClickListener(null);
                }
            }
            // Statuses other than these three leave the progress bar and resend button as they
            // were.
            switch (message.getMessageStatus()) {
                case SEND_GOING:
                    mSendingPb.setVisibility(View.VISIBLE);
                    mResendIb.setVisibility(View.GONE);
                    break;
                case SEND_FAILED:
                    mSendingPb.setVisibility(View.GONE);
                    mResendIb.setVisibility(View.VISIBLE);
                    // Resend reports the adapter position at click time, not at bind time, so it
                    // stays correct after items move.
                    mResendIb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mMsgStatusViewClickListener != null) {
                                mMsgStatusViewClickListener.onStatusViewClick(message, getAdapterPosition());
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
        // An incoming message is reported as read when its read status is 0 and its sender id is
        // non-empty and differs from the current user's UUID. This runs on every bind, so a row
        // rebound while still at 0 reports again.
        if (mOnMsgReadStatusListener != null) {
            if (message.getReadStatus() == 0
                    && !TextUtils.isEmpty(message.getSenderUserId())
                    && !message.getSenderUserId().equals(IMToken.init().getUUID()))
                mOnMsgReadStatusListener.onMsgRead(message);
        }
        // Listeners are recreated on each bind so they capture the message now bound. Returning
        // true consumes the long press, so the tap handler does not also fire.
        containerView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mMsgLongClickListener != null) {
                    mMsgLongClickListener.onMessageLongClick(v, message, getAdapterPosition());
                }
                return true;
            }
        });
        // Tapping either container jumps to the quoted message, and does nothing when there is
        // none.
        containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMsgClickListener != null && message.getRelatedMsgBean() != null) {
                    mMsgClickListener.onReplyMessageLocation(
                            message.getRelatedMsgBean());
                }
            }
        });
        upContainerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMsgClickListener != null && message.getRelatedMsgBean() != null) {
                    mMsgClickListener.onReplyMessageLocation(
                            message.getRelatedMsgBean());
                }
            }
        });
        upContainerView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mMsgLongClickListener != null) {
                    mMsgLongClickListener.onMessageLongClick(v, message, getAdapterPosition());
                }
                return true;
            }
        });


        //计算线的长度
        computeLineWidth();
        // Run after init, since both embedded views were given fresh content above and need click
        // routing for this message.
        setReplyListener(message);
        commonBindView(message);
    }

    /**
     * 设置回复，被回复点击监听事件
     */
    public void setReplyListener(IMessage message) {
        // Both the reply and the quoted views get their own ReplyListener carrying the same bound
        // reply message, so clicks from either side reach the handler with the reply as context.
        mReplyMsgView.setMsgViewParentClick(new ReplyListener(message));
        mRelatedMsgView.setMsgViewParentClick(new ReplyListener(message));
    }

    //计算线宽
    int width;
    int height;

    /**
     * Sets the divider to the wider of the two measured blocks; e.g. quoted block 300 px and reply
     * 220 px gives 300, and equal widths take the reply width. The cast requires the line's parent
     * to be a RelativeLayout, otherwise it throws ClassCastException.
     */
    private void computeLineWidth() {
        int maxWidth;
        upContainerView.measure(width, height);
        mReplyMsgView.measure(width, height);
        int mainWidth = upContainerView.getMeasuredWidth();
        int replyWidth = mReplyMsgView.getMeasuredWidth();
        if (mainWidth <= replyWidth) {
            maxWidth = replyWidth;
        } else {
            maxWidth = mainWidth;
        }
        ViewGroup.LayoutParams params = lineView.getLayoutParams();
        ((RelativeLayout.LayoutParams) params).width = maxWidth;
    }

    @Override
    public void applyStyle(MessageListStyle style) {

    }

    /**
     * Adapts clicks from the embedded message views to the holder's listeners. Taps usually go to
     * onReplyMessageClick with the tapped message plus the reply. Long presses always pass the
     * reply message and a null view, whichever message was pressed.
     */
    class ReplyListener extends MsgViewParentClick {
        /**
         * The reply message bound when this listener was made; it is sent as context with each
         * forwarded event.
         */
        private IMessage replyMessage;

        public ReplyListener(IMessage replyMessage) {
            this.replyMessage = replyMessage;
        }

        @Override
        public void fileMsgAtClick(String userId, IMessage message) {
            if (mAvatarClickListener != null) {
                mAvatarClickListener.onAvatarClick(userId);
            }
        }

        @Override
        public void fileMsgClick(final IMessage message) {
            if (mMsgClickListener != null) {
                // The tapped message may be either the quoted or the reply message; replyMessage
                // tells the handler which reply row it came from.
                mMsgClickListener.onReplyMessageClick(message, replyMessage, getAdapterPosition());
            }
        }

        @Override
        public void photoMsgSingleClick(IMessage message, View imageView) {
            if (mMsgClickListener != null) {
                mMsgClickListener.onReplyMessageClick(message, replyMessage, getAdapterPosition());
            }
        }

        @Override
        public void photoMsgLongClick(IMessage message) {
            if (mMsgLongClickListener != null) {
                // The pressed message is ignored; the long press acts on the whole reply, as the
                // container long press does.
                mMsgLongClickListener.onMessageLongClick(null, replyMessage, getAdapterPosition());
            }
        }

        @Override
        public void shareAvatarClick(IMessage message) {
            if (mAvatarClickListener != null) {
                mAvatarClickListener.onAvatarClick(
                        message.getSenderUserId());
            }
        }

        /**
         * Uses the position given by the embedded view instead of the holder's adapter position.
         */
        @Override
        public void shareFileClick(IMessage message, int position) {
            if (mMsgClickListener != null) {
                mMsgClickListener.onReplyMessageClick(message, replyMessage, position);
            }
        }

        @Override
        public void shareFileClick(IMessage message, int position, Msg.MultiFileBean fileBean) {
            if (mMsgClickListener != null) {
                mMsgClickListener.shareFileClick(message, position, fileBean);
            }
        }

        @Override
        public void shareAtClick(String userId) {
            if (mAvatarClickListener != null) {
                mAvatarClickListener.onAvatarClick(userId);
            }
        }

        @Override
        public void shareWholeAreaClick(IMessage message) {
            // A tap on the whole shared area opens the quoted message with no reply attached, and
            // does nothing when the reply quotes nothing.
            if (mMsgClickListener != null && replyMessage.getRelatedMsgBean() != null) {
                mMsgClickListener.onReplyMessageClick(
                        replyMessage.getRelatedMsgBean(), null, getAdapterPosition());
            }
        }

        @Override
        public void shareWholeAreaLongClick(IMessage message) {
            if (mMsgLongClickListener != null) {
                mMsgLongClickListener.onMessageLongClick(
                        null, replyMessage, getAdapterPosition());
            }
        }

        @Override
        public void txtMsgSingleClick(IMessage message) {
            if (mMsgClickListener != null) {
                mMsgClickListener.onReplyMessageClick(message, replyMessage, getAdapterPosition());
            }
        }

        @Override
        public void txtMsgLongClick(IMessage message) {
            if (mMsgLongClickListener != null) {
                mMsgLongClickListener.onMessageLongClick(null, replyMessage, getAdapterPosition());
            }
        }

        @Override
        public void voiceMsgSingleClick(IMessage message) {
            if (mMsgClickListener != null) {
                mMsgClickListener.onReplyMessageClick(message, replyMessage, getAdapterPosition());
            }
        }

        @Override
        public void voiceMsgLongClick(IMessage message) {
            if (mMsgLongClickListener != null) {
                mMsgLongClickListener.onMessageLongClick(null, replyMessage, getAdapterPosition());
            }
        }

        @Override
        public void txtMsgAtClick(String userId) {
            if (mOnAtInfoClickListener != null) {
                mOnAtInfoClickListener.onAtInfoClick(userId);
            }
        }

        /**
         * The link is normalised through HtmlUtils.regexUrl before forwarding, and the given
         * length is replaced by 0.
         */
        @Override
        public void onLinkClick(String link, int length) {
            if (mOnLinkClickListener != null) {
                link = HtmlUtils.regexUrl(link);
                mOnLinkClickListener.onLinkClick(link, 0);
            }
        }

        @Override
        public void filesMsgAtClick(String userId, IMessage message) {
            if (mAvatarClickListener != null) {
                mAvatarClickListener.onAvatarClick(userId);
            }
        }

        /**
         * Uses the position passed in by the embedded files view; fileBean is not forwarded.
         */
        @Override
        public void filesMsgClick(IMessage iMessage, int position, Msg.MultiFileBean fileBean) {
            if (mMsgClickListener != null) {
                mMsgClickListener.onReplyMessageClick(iMessage, replyMessage, position);
            }
        }

        @Override
        public void filesMsgLongClick(IMessage message, int position, Msg.MultiFileBean fileBean) {
            // Unlike filesMsgClick, this uses the holder's adapter position and drops both the
            // given position and fileBean.
            if (mMsgLongClickListener != null) {
                mMsgLongClickListener.onMessageLongClick(null, replyMessage, getAdapterPosition());
            }
        }

        /**
         * Href links take the same path as plain links, including the URL normalisation.
         */
        @Override
        public void onHrefLinkClick(String link) {
            onLinkClick(link, 0);
        }
    }

}
