/*
 * Renders a chat message that recommends a resume: the data string is parsed into a Msg.DataBean
 * and drawn by a RecruitHeadView, and a tap on that card goes to the recruit-head click listener.
 * The constructor picks views by isSender. Sender rows get the resend button, sending spinner,
 * sender name and read-status views, and receiver rows get only the receiver name view, leaving
 * those fields null. onBind then sets the date, avatar, group sender name, read status and send
 * status the same way as the other message holders.
 */
package com.ixtevan.imui.messages;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixtevan.imui.R;
import com.ixtevan.imui.messages.view.RecruitHeadView;
import com.ixtevan.imui.view.CircleImageView;
import com.ixtevan.imui.view.RoundTextView;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

public class RecommendResumeViewHolder<MESSAGE extends IMessage>
        extends BaseMessageViewHolder<MESSAGE> implements MsgListAdapter.DefaultMessageViewHolder {
    private View mItemView;
    private RoundTextView mDateTv;
    private View chatView;
    private View withdrawView;
    private TextView withdrawTxt;
    private TextView withdrawEdit;
    private ImageView collectIv;
    private ProgressBar mSendingPb;
    private ImageButton mResendIb;
    private TextView mDisplayNameTv;
    private TextView mReadStatusTv;
    private RecruitHeadView recuritContentView;
    private boolean mIsSender;

    public RecommendResumeViewHolder(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        mItemView = itemView.findViewById(R.id.rl_content_container);
        mDateTv = itemView.findViewById(R.id.aurora_tv_msgitem_date);
        // mAvatarIv is declared in the base class; it is cast here to CircleImageView.
        mAvatarIv = (CircleImageView) itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        chatView = itemView.findViewById(R.id.rl_chat);
        withdrawView = itemView.findViewById(R.id.rl_withdraw);
        withdrawTxt = itemView.findViewById(R.id.tv_withdraw_text);
        withdrawEdit = itemView.findViewById(R.id.tv_withdraw_edit);
        collectIv = itemView.findViewById(R.id.iv_collect);
        // The resend and progress views exist only for senders, and onBind touches them only
        // inside its mIsSender branch, so receiver rows never dereference these null fields.
        if (isSender) {
            mResendIb = itemView.findViewById(R.id.aurora_ib_msgitem_resend);
            mSendingPb = itemView.findViewById(R.id.aurora_pb_msgitem_sending);
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_sender_display_name);
            mReadStatusTv = itemView.findViewById(R.id.tv_msg_read_status);
        } else {
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
        }
        recuritContentView = itemView.findViewById(R.id.recruit_content_rl);
    }

    @Override
    public void applyStyle(MessageListStyle style) {

    }

    @Override
    public void onBind(final MESSAGE message) {
        // Neither the message nor the parse result is null-checked here, and bindData receives the
        // result as it is.
        Msg.DataBean dataBean = GsonUtils.fromJson(message.getDataString(), Msg.DataBean.class);
        recuritContentView.bindData(dataBean, true);
        setDate(message, mDateTv);
        if (message.getSenderAvatarFilePath() != null &&
                !message.getSenderAvatarFilePath().isEmpty() &&
                mImageLoader != null) {
            mImageLoader.loadAvatarImage(mAvatarIv, message.getSenderAvatarFilePath());
        } else {
            // Unlike the progress holder, a missing image loader still gets the default head icon
            // instead of hiding the avatar.
            mAvatarIv.setImageResource(R.drawable.aurora_headicon_default);
        }
        if (!message.isSelfMessasge() && message.isGroup()) {
            mDisplayNameTv.setVisibility(View.VISIBLE);
        } else {
            mDisplayNameTv.setVisibility(View.GONE);
        }

        // Text is set only when the name is shown; a hidden name view may keep an older name, but
        // it is not visible.
        if (mDisplayNameTv.getVisibility() == View.VISIBLE) {
            mDisplayNameTv.setText(message.getSenderDisplayName());
        }
        // The read label is hidden for self chats. A group-only click handler is attached while
        // the message is not read by all, and removed otherwise so reused rows drop old handlers.
        if (mIsSender && mReadStatusTv != null) {
            mReadStatusTv.setVisibility(message.isSelfChat() ? View.GONE : View.VISIBLE);
            getReadStatusTxt(message, mReadStatusTv);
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

        // Only these three statuses update the spinner and resend button. For a failed send, the
        // resend tap passes the message and its current adapter position to the status listener.
        if (mIsSender) {
            switch (message.getMessageStatus()) {
                case SEND_SUCCEED:
                    mSendingPb.setVisibility(View.GONE);
                    mResendIb.setVisibility(View.GONE);
                    break;
                case SEND_FAILED:
                    mSendingPb.setVisibility(View.GONE);
                    mResendIb.setVisibility(View.VISIBLE);
                    mResendIb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mMsgStatusViewClickListener != null) {
                                mMsgStatusViewClickListener.onStatusViewClick(message, getAdapterPosition());
                            }
                        }
                    });
                    break;
                case SEND_GOING:
                    mSendingPb.setVisibility(View.VISIBLE);
                    mResendIb.setVisibility(View.GONE);
                    break;
            }
        }
        // An unread message from someone other than the current user, matched by comparing the
        // sender id with the IMToken UUID, is reported as read once it is bound.
        if (mOnMsgReadStatusListener != null) {
            if (message.getReadStatus() == 0 &&
                    !TextUtils.isEmpty(message.getSenderUserId()) &&
                    !message.getSenderUserId().equals(IMToken.init().getUUID())) {
                mOnMsgReadStatusListener.onMsgRead(message);
            }
        }
        // The listener is replaced on every bind so it always refers to the message now shown.
        recuritContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnReCruitHeadClickListener != null) {
                    mOnReCruitHeadClickListener.onRecruitHeadClick(message);
                }
            }
        });
        // Base-class binding runs last. Unlike the progress holder, this one does not call
        // setReplyInfo.
        commonBindView(message);
    }
}
