/*
 * Binds an event-type message shown as a single line of text with date, avatar and an optional
 * sender name. The isSender flag given at construction picks which display-name view is used and
 * decides whether onBind drives the sending spinner and resend button from the message status.
 * Each bind also reports unread messages from other users to the read-status listener. It then
 * wires click and long-click on the text to the message listeners before handing over to
 * commonBindView.
 */
package com.ixtevan.imui.messages;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixtevan.imui.R;
import com.ixtevan.imui.view.RoundTextView;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;

public class EventViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {

    private TextView mMsgTv;
    private RoundTextView mDateTv;

    private ImageButton mResendIb;
    private TextView mDisplayNameTv;
    private ProgressBar mSendingPb;
    /**
     * Fixed for the holder's life; only rows built as sender rows have their spinner and resend
     * button driven by the message status.
     */
    private boolean mIsSender;
    private ImageView collectIv;

    /**
     * mResendIb and mSendingPb are looked up for both layouts, but onBind touches them only when
     * isSender is true.
     */
    public EventViewHolder(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        mMsgTv = itemView.findViewById(R.id.aurora_tv_msgitem_message);
        mDateTv = itemView.findViewById(R.id.aurora_tv_msgitem_date);
        mAvatarIv = itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        collectIv = itemView.findViewById(R.id.iv_collect);

        if (isSender) {
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_sender_display_name);
        } else {
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
        }
        mResendIb = itemView.findViewById(R.id.aurora_ib_msgitem_resend);
        mSendingPb = itemView.findViewById(R.id.aurora_pb_msgitem_sending);
        mItemMainView = itemView.findViewById(R.id.ll_item_main);
        mPinTv = itemView.findViewById(R.id.tv_pin);
    }

    @Override
    public void onBind(final MESSAGE message) {
        setPinText(message);
        mMsgTv.setText(message.getDefaultContent());
        setDate(message, mDateTv);

        // A null path and an empty path both count as no avatar.
        boolean isAvatarExists = message.getSenderAvatarFilePath() != null && !message.getSenderAvatarFilePath().isEmpty();
        // If the avatar path is empty but a loader is present, the default head icon is shown.
        // The view is hidden only when no image loader is set.
        if (isAvatarExists && mImageLoader != null) {
            mImageLoader.loadAvatarImage(mAvatarIv, message.getSenderAvatarFilePath());
        } else if (mImageLoader == null) {
            mAvatarIv.setVisibility(View.GONE);
        } else {
            mAvatarIv.setImageResource(R.drawable.aurora_headicon_default);
        }

        // The name shows only for group messages from other users; own messages and one-to-one
        // chats hide it.
        if (!message.isSelfMessasge() && message.isGroup()) {
            mDisplayNameTv.setVisibility(View.VISIBLE);
        } else {
            mDisplayNameTv.setVisibility(View.GONE);
        }

        // The text is cleared while hidden, so a recycled holder does not carry the previous
        // sender's name.
        if (mDisplayNameTv.getVisibility() == View.VISIBLE) {
            mDisplayNameTv.setText(message.getSenderDisplayName());
        } else {
            mDisplayNameTv.setText("");
        }

        if (mIsSender) {

            // Only the three listed statuses change views; any other status leaves the spinner and
            // resend button as a previous bind left them.
            switch (message.getMessageStatus()) {

                case SEND_GOING:
                    mSendingPb.setVisibility(View.VISIBLE);
                    mResendIb.setVisibility(View.GONE);
                    Log.i("TxtViewHolder", "sending message");
                    break;
                case SEND_FAILED:
                    mSendingPb.setVisibility(View.GONE);
                    Log.i("TxtViewHolder", "send message failed");
                    mResendIb.setVisibility(View.VISIBLE);
                    // The listener is replaced on each failed bind so it closes over the current
                    // message; the adapter position is read at click time, not at bind time.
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
                    Log.i("TxtViewHolder", "send message succeed");
                    break;
            }
        }

        // An unread message (read status 0) from someone other than the current user, compared
        // against IMToken's UUID, is reported on every bind. A message with an empty sender id is
        // never reported, and a message bound again before its status changes is reported again.
        if (mOnMsgReadStatusListener != null && message.getReadStatus() == 0 &&
                !TextUtils.isEmpty(message.getSenderUserId()) &&
                !message.getSenderUserId().equals(IMToken.init().getUUID())) {
            mOnMsgReadStatusListener.onMsgRead(message);
        }

        mMsgTv.setOnClickListener(v -> {
            if (mMsgClickListener != null) {
                mMsgClickListener.onMessageClick(message, getAdapterPosition());
            }
        });

        mMsgTv.setOnLongClickListener(v -> {
            if (mMsgLongClickListener != null) {
                mMsgLongClickListener.onMessageLongClick(v, message, getAdapterPosition());
            }
            // Returning true consumes the long press, so no click fires when the finger lifts.
            return true;
        });

        commonBindView(message);
    }

    @Override
    public void applyStyle(MessageListStyle style) {
        // Caps the text width at a fraction of the window width; e.g. a width of 1080 with a ratio
        // of 0.7 gives 756. The cast truncates the product.
        mMsgTv.setMaxWidth((int) (style.getWindowWidth() * style.getBubbleMaxWidth()));
    }
}
