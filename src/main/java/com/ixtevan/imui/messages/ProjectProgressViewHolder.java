/*
 * Renders a chat message that carries a project progress update: the message's data string is
 * parsed as JSON into a Msg.DataBean, whose text fills the content view and whose progress code
 * drives a coloured status label. The constructor looks up the child views once, picking the
 * sender or receiver name view by isSender. onBind then resets the date, avatar, name, read
 * status, send status and click listeners on every bind, because the same holder is reused for
 * different messages. Listeners and helpers such as setDate, getReadStatusTxt and commonBindView
 * come from BaseMessageViewHolder.
 */
package com.ixtevan.imui.messages;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixtevan.imui.R;
import com.ixtevan.imui.utils.TextViewUtils;
import com.ixtevan.imui.view.CircleImageView;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

public class ProjectProgressViewHolder<MESSAGE extends IMessage>
        extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {

    private TextView mMsgTv;
    private TextView projectProgressTv;
    private CircleImageView mAvatarIv;
    private TextView mDisplayNameTv;
    private TextView mDateTv;
    private ProgressBar mSendingPb;
    private ImageButton mResendIb;
    private TextView mReadStatusTv;
    private View chatView;
    /**
     * Fixed at construction; it selects which view ids are looked up and gates the read-status and
     * send-status handling in onBind.
     */
    private boolean mIsSender;

    public ProjectProgressViewHolder(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        mMsgTv = itemView.findViewById(R.id.project_content_tv);
        mAvatarIv = itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        projectProgressTv=itemView.findViewById(R.id.project_progress_tv);
        mDateTv = itemView.findViewById(R.id.aurora_tv_msgitem_date);
        chatView=itemView.findViewById(R.id.rl_chat);
        if (isSender) {
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_sender_display_name);
            // Assigned only for sender rows, so in receiver rows it stays null and onBind checks
            // it before use.
            mReadStatusTv = itemView.findViewById(R.id.tv_msg_read_status);
        } else {
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
        }
        mResendIb = itemView.findViewById(R.id.aurora_ib_msgitem_resend);
        mSendingPb = itemView.findViewById(R.id.aurora_pb_msgitem_sending);
        // replyInfoView is a base-class field; setReplyInfo at the end of onBind works on it.
        replyInfoView = itemView.findViewById(R.id.replyinfo_view);
    }

    /**
     * Builds the prefix string plus a status word, with only the status word coloured. Codes 1, 2
     * and 3 each pick a label and colour, and any other code leaves the word empty. The span then
     * covers zero characters, so only the prefix shows. Example: progress 2 with a 5-character
     * prefix colours characters 5 to 9, the four characters of the label.
     */
    private void setProgress(Msg.DataBean dataBean) {
        int progress = dataBean.getProgress();
        String text = "";
        String colour = "#4DCB73";
        if (progress == 1) {
            text = "进度正常";
        } else if (progress == 2) {
            text = "存在风险";
            colour="#ff8107";
        } else if (progress == 3) {
            text = "进度失控";
            colour="#f05870";
        }
        String preText = mContext.getString(R.string.project_progress);
        SpannableString spannableString = new SpannableString(preText + text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(colour));
        // The span starts right after the prefix and ends at the end of the combined string, so
        // the prefix keeps the view's normal colour.
        spannableString.setSpan(foregroundColorSpan,
                preText.length(),
                (preText + text).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Bold applies to the whole label, prefix included, while the span changes only the
        // colour.
        projectProgressTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        projectProgressTv.setText(spannableString);
    }


    @Override
    public void applyStyle(MessageListStyle style) {
    }

    @Override
    public void onBind(final MESSAGE message) {
        if (message == null) {
            return;
        }
        // When parsing yields null, both text views are cleared so a reused row does not keep the
        // previous message's content or progress.
        final Msg.DataBean dataBean = GsonUtils.fromJson(message.getDataString(), Msg.DataBean.class);
        if (dataBean != null) {
            TextViewUtils.setText(mContext, mMsgTv, dataBean.getText(), mOnAtInfoClickListener, mOnLinkClickListener);
            setProgress(dataBean);
        } else {
            mMsgTv.setText("");
            projectProgressTv.setText("");
        }
        setDate(message, mDateTv);
        if (message.getSenderAvatarFilePath() != null &&
                !message.getSenderAvatarFilePath().isEmpty() &&
                mImageLoader != null) {
            mImageLoader.loadAvatarImage(mAvatarIv, message.getSenderAvatarFilePath());
        } else {
            // The avatar is hidden only when there is no image loader; with a loader but an empty
            // path, the default head icon is shown.
            if (mImageLoader == null) {
                mAvatarIv.setVisibility(View.GONE);
            } else {
                mAvatarIv.setImageResource(R.drawable.aurora_headicon_default);
            }
        }
        if (!message.isSelfMessasge() && message.isGroup()) {
            mDisplayNameTv.setVisibility(View.VISIBLE);
        } else {
            mDisplayNameTv.setVisibility(View.GONE);
        }
        // The name is cleared when hidden, so a reused row carries no stale sender name.
        if (mDisplayNameTv.getVisibility() == View.VISIBLE) {
            mDisplayNameTv.setText(message.getSenderDisplayName());
        } else {
            mDisplayNameTv.setText("");
        }
        if (mIsSender && mReadStatusTv != null) {
            // In a self chat the read label is hidden, but its text is still computed.
            mReadStatusTv.setVisibility(message.isSelfChat()?View.GONE:View.VISIBLE);
            getReadStatusTxt(message, mReadStatusTv);
            // A click listener is attached only while some recipients have not read the message,
            // and it forwards only for group chats. Otherwise the listener is removed so a reused
            // row does not keep an old one.
            if (!isAllRead(message)) {
                mReadStatusTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnMsgReadClickListener != null&&message.isGroup()) {
                            mOnMsgReadClickListener.onMsgReadClick(message.getMsgId(),message.getChatId());
                        }
                    }
                });
            } else {
                mReadStatusTv.setOnClickListener(null);
            }
        }

        if (mIsSender) {
            // Only these three statuses change the progress bar and resend button; any other
            // status leaves them as the previous bind set them.
            switch (message.getMessageStatus()) {
                case SEND_SUCCEED:
                    mSendingPb.setVisibility(View.GONE);
                    mResendIb.setVisibility(View.GONE);
                    Log.i("TxtViewHolder", "send message succeed");
                    break;
                case SEND_FAILED:
                    mSendingPb.setVisibility(View.GONE);
                    Log.i("TxtViewHolder", "send message failed");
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
                    Log.i("TxtViewHolder", "sending message");
                    break;
            }
        }
        // An unread message (read status 0) whose sender id is non-empty and differs from the
        // current user's UUID is reported as read, so the user's own messages are never reported.
        if (mOnMsgReadStatusListener != null) {
            if (message.getReadStatus() == 0 &&
                    !TextUtils.isEmpty(message.getSenderUserId()) &&
                    !message.getSenderUserId().equals(IMToken.init().getUUID())) {
                mOnMsgReadStatusListener.onMsgRead(message);
            }
        }
        mMsgTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMsgClickListener != null) {
                    mMsgClickListener.onMessageClick(message, getAdapterPosition());
                }
            }
        });
        // Tapping the card opens the project by its project_uuid; nothing happens when the data
        // could not be parsed.
        chatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMsgClickListener != null && dataBean != null) {
                    mMsgClickListener.onProjectClick(message,dataBean.getProject_uuid());
                }
            }
        });
        // Shared base-class binding and the reply preview run last, after this holder's own views
        // are set.
        commonBindView(message);
        setReplyInfo(message);
    }
}
