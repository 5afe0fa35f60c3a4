/*
 * Binds a group-notice chat message into a list row: a fixed heading, the notice body styled
 * through TextSpan, the date, the avatar and the sender name, plus read status and send state on
 * outgoing rows. The constructor looks up the child views once, and isSender decides which name
 * view it uses and whether a read-status view is found. onBind then fills those views for each
 * message, and applyStyle caps the heading width. Listeners inherited from BaseMessageViewHolder
 * are wired inside onBind through closures that capture the bound message, and commonBindView runs
 * last.
 */
package com.ixtevan.imui.messages.view;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixtevan.imui.R;
import com.ixtevan.imui.messages.BaseMessageViewHolder;
import com.ixtevan.imui.messages.MessageListStyle;
import com.ixtevan.imui.messages.MsgListAdapter;
import com.ixtevan.imui.utils.TextSpan;
import com.ixtevan.imui.view.RoundTextView;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

/**
 * 群公告
 */
public class GroupNoticeViewHolder<MESSAGE extends IMessage>
        extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {
    private TextView mMsgTv;
    private RoundTextView mDateTv;
    private TextView mDisplayNameTv;
    private ProgressBar mSendingPb;
    private ImageButton mResendIb;
    private TextView mReadStatusTv;
    private TextView mTaskKeyword;
    private boolean mIsSender;
    private View mItemView;

    /**
     * For receiver layouts mReadStatusTv is never looked up and stays null, which is why onBind
     * null-checks it before use.
     */
    public GroupNoticeViewHolder(View itemView, boolean isSender) {
        super(itemView);
        this.mIsSender = isSender;
        mItemView = itemView.findViewById(R.id.rl_share_container);
        mMsgTv = itemView.findViewById(R.id.aurora_tv_msgitem_message);
        mDateTv = itemView.findViewById(R.id.aurora_tv_msgitem_date);
        mAvatarIv = itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        if (mIsSender) {
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_sender_display_name);
            mReadStatusTv = itemView.findViewById(R.id.tv_msg_read_status);
        } else {
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
        }
        mResendIb = itemView.findViewById(R.id.aurora_ib_msgitem_resend);
        mSendingPb = itemView.findViewById(R.id.aurora_pb_msgitem_sending);
        mTaskKeyword = itemView.findViewById(R.id.task_keyword);
        mItemMainView = itemView.findViewById(R.id.ll_item_main);
        mPinTv = itemView.findViewById(R.id.tv_pin);
    }

    @Override
    public void onBind(final MESSAGE message) {
        Msg.DataBean dataBean = GsonUtils.fromJson(message.getDataString(), Msg.DataBean.class);

        setPinText(message);
        String text = message.getText();
        // The heading text is fixed, while the message text becomes the notice body shown in
        // mTaskKeyword.
        mMsgTv.setText("群公告");
        SpannableString spannableText = TextSpan.getGruopNoticeText(text);
        mTaskKeyword.setText(spannableText);

        setDate(message, mDateTv);
        // An empty path counts as no avatar. The avatar is hidden only when there is no loader;
        // with a loader but no path, the default head icon is shown.
        boolean haveAvatar = message.getSenderAvatarFilePath() != null &&
                !message.getSenderAvatarFilePath().isEmpty();
        if (haveAvatar && mImageLoader != null) {
            mImageLoader.loadAvatarImage(mAvatarIv, message.getSenderAvatarFilePath());

        } else {
            if (mImageLoader == null) {
                mAvatarIv.setVisibility(View.GONE);
            } else {
                mAvatarIv.setImageResource(R.drawable.aurora_headicon_default);
            }
        }

        // The name is shown only for other people's messages in group chats.
        if (!message.isSelfMessasge() && message.isGroup()) {
            mDisplayNameTv.setVisibility(View.VISIBLE);
        } else {
            mDisplayNameTv.setVisibility(View.GONE);
        }

        // Clearing the text when the view is hidden keeps a recycled row from carrying the
        // previous message's name.
        if (mDisplayNameTv.getVisibility() == View.VISIBLE) {
            mDisplayNameTv.setText(message.getSenderDisplayName());
        } else {
            mDisplayNameTv.setText("");
        }
        // Read status and send progress apply only to outgoing layouts.
        if (mIsSender) {
            if (mReadStatusTv != null) {
                mReadStatusTv.setVisibility(message.isSelfChat() ? View.GONE : View.VISIBLE);
                getReadStatusTxt(message, mReadStatusTv);
                // A listener is attached only while some readers are missing, and it is removed
                // otherwise so that a recycled row does not keep the previous message's handler.
                if (!isAllRead(message)) {
                    mReadStatusTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Even when the listener is set, a tap reports only for group chats.
                            if (mOnMsgReadClickListener != null && message.isGroup()) {
                                mOnMsgReadClickListener.onMsgReadClick(message.getMsgId(), message.getChatId());
                            }
                        }
                    });
                } else {
                    mReadStatusTv.setOnClickListener(null);
                }
            }
            // Status values other than these three leave the progress bar and resend button as
            // they were.
            switch (message.getMessageStatus()) {
                case SEND_GOING: {
                    mSendingPb.setVisibility(View.VISIBLE);
                    mResendIb.setVisibility(View.GONE);
                    Log.i("TxtViewHolder", "sending message");
                    break;
                }
                case SEND_FAILED: {
                    mSendingPb.setVisibility(View.GONE);
                    Log.i("TxtViewHolder", "send message failed");
                    mResendIb.setVisibility(View.VISIBLE);
                    mResendIb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mMsgStatusViewClickListener != null) {
                                // getAdapterPosition is read at click time, so the position
                                // reported matches where the row sits when tapped, not where it
                                // was bound.
                                mMsgStatusViewClickListener.onStatusViewClick(message,
                                        getAdapterPosition());
                            }
                        }
                    });
                    break;
                }
                case SEND_SUCCEED: {
                    mSendingPb.setVisibility(View.GONE);
                    mResendIb.setVisibility(View.GONE);
                    Log.i("TxtViewHolder", "send message succeed");
                    break;
                }
            }
        }

        //设置消息已读状态
        if (mOnMsgReadStatusListener != null && message.getReadStatus() == 0
                && !TextUtils.isEmpty(message.getSenderUserId())
                && !message.getSenderUserId().equals(IMToken.init().getUUID())) {
            // This fires on every bind of an unread message (read status 0) that has a sender id
            // differing from the current token's UUID, so the user's own messages and messages
            // without a sender id are skipped.
            mOnMsgReadStatusListener.onMsgRead(message);
        }

        mItemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mMsgLongClickListener != null) {
                    mMsgLongClickListener.onMessageLongClick(view, message, getAdapterPosition());
                }
                // Returning true consumes the long press even when no listener is set.
                return true;
            }
        });
        commonBindView(message);
    }

    @Override
    public void applyStyle(final MessageListStyle msgStyle) {
        // The heading's maximum width is the window width times the bubble fraction, e.g. 1080 ×
        // 0.7 gives 756 px.
        mMsgTv.setMaxWidth((int) (msgStyle.getWindowWidth() * msgStyle.getBubbleMaxWidth()));
    }
}
