/*
 * Gives every chat message row shared state and helpers: date label, pin note, read receipt text,
 * reply-thread summary, avatar clicks and the highlight of a located message. Subclasses call
 * these helpers from onBind. Most helpers return early when their view is null, so layouts without
 * that view still bind. Click handlers capture the message of the current bind, so recycled rows
 * report the message they now show.
 */
package com.ixtevan.imui.messages;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.imui.R;
import com.ixtevan.imui.commons.ImageLoader;
import com.ixtevan.imui.messages.view.ReplyInfoView;
import com.ixtevan.imui.utils.TimeUtils;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;

/**
 * Base of every message row. MsgListAdapter fills the context, position, date flag, image loader
 * and listeners before each onBind; subclasses look up their views and bind one message.
 */
public abstract class BaseMessageViewHolder<MESSAGE extends IMessage> extends RecyclerView.ViewHolder {

    protected Context mContext;
    protected float mDensity;
    protected int mPosition;
    protected boolean mScroll;
    /**
     * When this is false, setDate hides the date label.
     */
    protected boolean mShowDate;
    protected ImageLoader mImageLoader;

    /**
     * mAvatarIv, mPinTv and replyInfoView may stay null when a layout lacks them, and the helpers
     * then skip them.
     */
    protected ImageView mAvatarIv;
    protected View mItemMainView;
    protected TextView mPinTv;
    protected ReplyInfoView replyInfoView;

    /**
     * Any of these listeners may be null; the handlers here check at click time.
     */
    protected MsgListAdapter.OnMsgClickListener<MESSAGE> mMsgClickListener;
    protected MsgListAdapter.OnMsgLongClickListener<MESSAGE> mMsgLongClickListener;
    protected MsgListAdapter.OnAvatarClickListener<MESSAGE> mAvatarClickListener;
    protected MsgListAdapter.OnAvatarLoneClickListener<MESSAGE> mAvatarLoneClickListener;
    protected MsgListAdapter.OnMsgStatusViewClickListener<MESSAGE> mMsgStatusViewClickListener;
    protected MsgListAdapter.OnMsgReadStatusListener<MESSAGE> mOnMsgReadStatusListener;
    protected MsgListAdapter.OnMsgReadClickListener<MESSAGE> mOnMsgReadClickListener;
    protected MsgListAdapter.OnAtInfoClickListener<MESSAGE> mOnAtInfoClickListener;
    protected MsgListAdapter.OnLinkClickListener mOnLinkClickListener;
    protected MsgListAdapter.OnReplyInfoClickListener mOnReplyInfoClickListener;
    protected MsgListAdapter.OnMsgWithdrawCheckListener<MESSAGE> mOnMsgWithdrawCheckListener;
    protected MsgListAdapter.OnHeaderUserClickListener<MESSAGE> mOnHeaderUserClickListener;
    protected MsgListAdapter.OnRecruitClickListener<MESSAGE> mOnReCruitHeadClickListener;
    protected MsgListAdapter.OnMorePostProgressClickListener<MESSAGE> mOnMorePostProgressClickListener;
    protected MsgListAdapter.OnCommonCardButtonsClickListener<MESSAGE> mOnCommonCardButtonsClickListener;
    protected MsgListAdapter.OnBotWwwNotifyLinkClickListener mOnBotWwwNotifyLinkClickListener;
    protected MsgListAdapter.OnCommonNoticeLinkClickListener mOnCommonNoticeLinkClickListener;
    protected MsgListAdapter.OnConversationInfoListener mOnConversationInfoListener;

    public BaseMessageViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBind(MESSAGE message);

    /**
     * The date label shows above a message sent more than five minutes after the one before it
     * (and above the oldest one).
     */
    protected void setDate(MESSAGE message, TextView dateTv) {
        if (dateTv == null) {
            return;
        }
        if (mShowDate && message.getTime() > 0) {
            // getTime is in seconds and is multiplied into milliseconds for TimeUtils. A time of 0
            // or less hides the label even when mShowDate is set.
            dateTv.setText(TimeUtils.getTime(0, message.getTime() * 1000L));
            dateTv.setVisibility(View.VISIBLE);
        } else {
            dateTv.setVisibility(View.GONE);
        }
    }

    /**
     * "我/名字 置顶" under a pinned message; hidden otherwise.
     */
    protected void setPinText(MESSAGE message) {
        if (mPinTv == null) {
            return;
        }
        if (!message.isPin()) {
            mPinTv.setVisibility(View.GONE);
            return;
        }
        // Shows the pinner's name unless the pinner is the logged-in user, in which case it shows
        // 我. With no logged-in UUID it also shows 我.
        String name = IMToken.init().getUUID() != null && !IMToken.init().getUUID().equals(message.getPinUserId())
                ? message.getPinUserName() : "我";
        mPinTv.setText(mContext.getString(R.string.pin_txt, name));
        mPinTv.setVisibility(View.VISIBLE);
    }

    protected boolean isAllRead(MESSAGE message) {
        // In a group only the unread count decides. A one-to-one message also counts readStatus 1
        // as read, so readStatus 0 with unreadCount 0 is still read.
        if (message.isGroup()) {
            return message.getUnreadCount() <= 0;
        }
        return message.getReadStatus() == 1 || message.getUnreadCount() <= 0;
    }

    /**
     * Read state of an own message: 已读/未读 in a one-to-one chat, 全部已读/N人未读 in a group.
     */
    protected void getReadStatusTxt(MESSAGE message, TextView textView) {
        boolean allRead = isAllRead(message);
        if (message.isGroup()) {
            // With 3 unread members a group message reads 3人未读. This method has no null check, so
            // textView must be non-null.
            textView.setText(allRead ? "全部已读" : message.getUnreadCount() + "人未读");
        } else {
            textView.setText(allRead ? "已读" : "未读");
        }
        textView.setTextColor(mContext.getResources().getColor(allRead ? R.color.read_color : R.color.un_read_color));
    }

    /**
     * The thread summary (reply count and repliers) under a message that has replies.
     */
    protected void setReplyInfo(final MESSAGE message) {
        if (replyInfoView == null) {
            return;
        }
        Msg.ReplyInfo info = message.getReplyInfoBean();
        // Hidden when there is no reply info, when there are no replies, or when the message is
        // withdrawn (withdraw 1).
        if (info == null || info.getReply_count() <= 0 || message.getWithdraw() == 1) {
            replyInfoView.setVisibility(View.GONE);
            return;
        }
        replyInfoView.setVisibility(View.VISIBLE);
        replyInfoView.setData(info);
        // The listener is set again on each bind, so a recycled row opens the thread of its
        // current message.
        replyInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnReplyInfoClickListener != null) {
                    mOnReplyInfoClickListener.onReplyInfoClick(message);
                }
            }
        });
    }

    protected void setTextVal(TextView textView, String value) {
        if (textView == null) {
            return;
        }
        // Null or empty becomes "", so a recycled view never keeps the previous row's text.
        textView.setText(TextUtils.isEmpty(value) ? "" : value);
    }

    /**
     * Avatar click and long click, and the highlight of a located message.
     */
    protected void commonBindView(final MESSAGE message) {
        if (mAvatarIv != null) {
            // Both avatar listeners are replaced on each bind, so they report the sender and
            // message of the row now shown.
            mAvatarIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAvatarClickListener != null) {
                        mAvatarClickListener.onAvatarClick(message.getSenderUserId());
                    }
                }
            });
            mAvatarIv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mAvatarLoneClickListener != null) {
                        mAvatarLoneClickListener.onAvatarLoneClick(message);
                    }
                    return true;
                }
            });
        }
        // A locationMsg of 1 tints the row with a fixed translucent color. Every other value sets
        // it transparent, which clears a tint left from a recycled row.
        itemView.setBackgroundColor(message.getLocationMsg() == 1 ? Color.parseColor("#1A3072F6") : Color.TRANSPARENT);
    }
}
