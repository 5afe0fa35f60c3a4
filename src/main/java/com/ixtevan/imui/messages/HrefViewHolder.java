/*
 * Binds a link message to one row of the message list. The constructor looks up the row's views
 * once, choosing the sender or receiver name view by isSender, and onBind fills them from the
 * message each time the row is shown. Link taps and long presses from the content view are
 * forwarded to the holder's listeners. Outgoing rows also show a read status and a sending, failed
 * or sent indicator whose resend button reports back with the adapter position. When another
 * user's message is still unread, onBind reports it to the read-status listener.
 */
package com.ixtevan.imui.messages;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixtevan.imui.R;
import com.ixtevan.imui.messages.msgview.MsgViewParent;
import com.ixtevan.imui.messages.msgview.MsgViewParentClick;
import com.ixtevan.imui.messages.view.ReplyInfoView;
import com.ixtevan.imui.view.RoundTextView;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

/**
 * mIsSender is fixed at construction to match the layout variant, so this holder should only be
 * reused for rows of the same direction.
 */
public class HrefViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {


    private RoundTextView mDateTv;
    private TextView mDisplayNameTv;
    /**
     * Looked up only for sender layouts and left null for receivers, which is why onBind
     * null-checks it.
     */
    private TextView mReadStatusTv;
    private MsgViewParent contentView;

    private ImageButton mResendIb;
    private ProgressBar mSendingPb;
    private boolean mIsSender;

    public ImageView getAvatar() {
        return mAvatarIv;
    }


    /**
     * isSender selects which display-name view id is looked up and whether the read-status view is
     * looked up at all.
     */
    public HrefViewHolder(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        mDateTv = itemView.findViewById(R.id.aurora_tv_msgitem_date);
        mAvatarIv = itemView.findViewById(R.id.aurora_iv_msgitem_avatar);

        if (isSender) {
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_sender_display_name);
            mReadStatusTv = itemView.findViewById(R.id.tv_msg_read_status);
        } else {
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
        }
        mResendIb = itemView.findViewById(R.id.aurora_ib_msgitem_resend);
        mSendingPb = itemView.findViewById(R.id.aurora_pb_msgitem_sending);
        replyInfoView=itemView.findViewById(R.id.replyinfo_view);
        contentView= itemView.findViewById(R.id.content_view);

        mItemMainView= itemView.findViewById(R.id.ll_item_main);
        mPinTv=itemView.findViewById(R.id.tv_pin);
    }

    @Override
    public void applyStyle(MessageListStyle style) {
    }

    @Override
    public void onBind(final MESSAGE message) {
        setPinText(message);
        contentView.init(message);
        // Each bind installs a fresh callback. Link taps pass 0 as the second argument, and long
        // presses pass the content view with the holder's adapter position read at press time.
        contentView.setMsgViewParentClick(new MsgViewParentClick() {
            @Override
            public void onHrefLinkClick(String url) {
                if (mOnLinkClickListener != null) {
                    mOnLinkClickListener.onLinkClick(url,0);
                }
            }

            @Override
            public void onHrefLinkLongClick(IMessage message) {
                if (mMsgLongClickListener != null) {
                    mMsgLongClickListener.onMessageLongClick(contentView,message,getAdapterPosition());
                }
            }

        });

        // Parses the message's data JSON into a DataBean. A null bean or an empty og_url falls
        // back to an empty SpannableString.
        Msg.DataBean dataBean=GsonUtils.fromJson(message.getDataString(),Msg.DataBean.class);
        SpannableString spannableString;
        if(dataBean!=null&&!TextUtils.isEmpty(dataBean.getOg_url())) {
             spannableString = new SpannableString(dataBean.getOg_url());
        }else{
             spannableString = new SpannableString("");
        }



        setDate(message, mDateTv);

        // A path plus a loader loads the avatar. With no loader, the avatar is hidden whatever the
        // path. A loader without a path shows the default head icon.
        boolean isAvatarExists = message.getSenderAvatarFilePath() != null && !message.getSenderAvatarFilePath().isEmpty();
        if (isAvatarExists && mImageLoader != null) {
            mImageLoader.loadAvatarImage(mAvatarIv, message.getSenderAvatarFilePath());
        } else if (mImageLoader == null) {
            mAvatarIv.setVisibility(View.GONE);
        } else {
            mAvatarIv.setImageResource(R.drawable.aurora_headicon_default);
        }

        // The sender's name is shown only for other people's messages in group chats.
        if (!message.isSelfMessasge() && message.isGroup()) {
            mDisplayNameTv.setVisibility(View.VISIBLE);
        } else {
            mDisplayNameTv.setVisibility(View.GONE);
        }


        // Hidden rows get an empty name, so a recycled row does not keep an earlier sender's text.
        if (mDisplayNameTv.getVisibility() == View.VISIBLE) {
            mDisplayNameTv.setText(message.getSenderDisplayName());
        } else {
            mDisplayNameTv.setText("");
        }

        if (mIsSender) {
            if (mReadStatusTv != null) {
                // Hidden in a chat with oneself and shown otherwise. The text is filled in either
                // case.
                mReadStatusTv.setVisibility(message.isSelfChat() ? View.GONE : View.VISIBLE);

                getReadStatusTxt(message, mReadStatusTv);

                // While some recipients have not read the message, tapping the status asks for
                // read details, but only in group chats. Otherwise the listener is cleared so a
                // recycled row keeps no stale handler.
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
            // Only these three statuses change the indicators. Any other status leaves them as the
            // previous bind set them.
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
                    // The position is read when the button is clicked, not at bind time, so it
                    // reflects any list changes in between.
                    mResendIb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mMsgStatusViewClickListener != null) {
                                mMsgStatusViewClickListener.onStatusViewClick(message,getAdapterPosition());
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

        // Fires only when a listener is set, the read status is 0, and the sender id is non-empty
        // and differs from the current user's UUID from IMToken.
        if (mOnMsgReadStatusListener != null
                && message.getReadStatus() == 0
                && !TextUtils.isEmpty(message.getSenderUserId())
                && !message.getSenderUserId().equals(IMToken.init().getUUID())) {

            mOnMsgReadStatusListener.onMsgRead(message);

        }

        // Shared binding steps run last, after the type-specific views are filled.
        commonBindView(message);
        setReplyInfo(message);

    }

}
