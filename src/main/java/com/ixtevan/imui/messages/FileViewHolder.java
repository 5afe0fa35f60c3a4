/*
 * Binds a file message, shown either as an image preview when the file name maps to the image
 * type, or as a card with icon, name and size. The constructor resolves separate send and receive
 * view ids from isSender; the resend button, spinner and read-status text are looked up only for
 * sender rows. onBind fills the optional description, lays out the preview or the card, and sets
 * date, avatar and sender name. For sender rows it then shows read status and sending state. It
 * finally reports unread incoming messages, wires click and long-click on the bubble, and calls
 * commonBindView and setReplyInfo.
 */
package com.ixtevan.imui.messages;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixtevan.imui.R;
import com.ixtevan.imui.utils.ByteToKB;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.imui.utils.TextViewUtils;
import com.ixtevan.imui.view.CircleImageView;
import com.ixtevan.imui.view.RoundTextView;
import com.ixtevan.imui.view.RoundedCornerImageView;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;

import java.util.Map;

/**
 * Desc: 发文件消息ViewHolder
 */
public class FileViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {
    private TextView mDisplayNameTv;
    /**
     * Assigned only for sender rows; on receiver rows it stays null, and onBind checks for null
     * before using it.
     */
    private TextView mReadStatusTv;
    private ImageButton mResendIb;
    private ProgressBar mSendingPb;
    private RoundTextView mDateTv;
    private boolean mIsSender;
    private TextView file_des;
    private ImageView file_image;
    private TextView file_name, file_size;
    /**
     * Preview shown for image files; file_content_image_rl is its container, and its margins
     * depend on whether a description exists.
     */
    private RoundedCornerImageView file_content_image;
    /**
     * Outer bubble; it gets the file bubble background in every case except an image without a
     * description.
     */
    private LinearLayoutCompat fileLinearCompat;
    private LinearLayout file_content_image_rl;
    /**
     * Target of the message click and long-click listeners.
     */
    private LinearLayout msg_lin;
    /**
     * Card used for non-image files; it is always shown and hidden opposite to
     * file_content_image_rl.
     */
    private RelativeLayout file_rl;

    /**
     * Each field gets the id that matches the row direction. mResendIb, mSendingPb and
     * mReadStatusTv are assigned only in the sender branch, so receiver rows must never reach code
     * that uses them.
     */
    public FileViewHolder(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        mAvatarIv = (CircleImageView) itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        mDateTv = itemView.findViewById(R.id.aurora_tv_msgitem_date);

        if (isSender) {
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_sender_display_name);
            file_des = itemView.findViewById(R.id.file_des_send);
            file_image = itemView.findViewById(R.id.file_image_send);
            file_name = itemView.findViewById(R.id.file_name_send);
            msg_lin = itemView.findViewById(R.id.msg_lin_send);
            file_size = itemView.findViewById(R.id.file_size_send);
            mResendIb = itemView.findViewById(R.id.aurora_ib_msgitem_resend);
            mSendingPb = itemView.findViewById(R.id.aurora_pb_msgitem_sending);
            mReadStatusTv = itemView.findViewById(R.id.tv_msg_read_status);

            file_content_image = itemView.findViewById(R.id.file_send_content_image);
            file_rl = itemView.findViewById(R.id.file_send_rl);
            fileLinearCompat = itemView.findViewById(R.id.file_linearCompat_send);
            file_content_image_rl = itemView.findViewById(R.id.file_send_content_image_rl);
        } else {
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
            file_des = itemView.findViewById(R.id.file_des_receive);
            file_image = itemView.findViewById(R.id.file_image_receive);
            file_name = itemView.findViewById(R.id.file_name_receive);
            file_size = itemView.findViewById(R.id.file_size_receive);
            msg_lin = itemView.findViewById(R.id.msg_lin_receive);
            file_content_image = itemView.findViewById(R.id.file_receive_content_image);
            file_rl = itemView.findViewById(R.id.file_receive_rl);
            fileLinearCompat = itemView.findViewById(R.id.file_linearCompat_receive);
            file_content_image_rl = itemView.findViewById(R.id.file_receive_content_image_rl);
        }
        // These three views are looked up from the same ids in both layouts.
        replyInfoView = itemView.findViewById(R.id.replyinfo_view);
        mItemMainView = itemView.findViewById(R.id.ll_item_main);
        mPinTv = itemView.findViewById(R.id.tv_pin);
    }


    @Override
    public void onBind(final MESSAGE message) {
        setPinText(message);
        // A non-empty description is rendered through TextViewUtils with the at-mention and link
        // listeners; otherwise the view is hidden.
        if (!TextUtils.isEmpty(message.getDesc())) {
            file_des.setVisibility(View.VISIBLE);
            String desc = message.getDesc();
            TextViewUtils.setText(mContext, file_des, desc, mOnAtInfoClickListener, mOnLinkClickListener);
        } else {
            file_des.setVisibility(View.GONE);
        }

        // The branch is chosen from the file name alone, through FileUtils.getFileEnumType.
        if (FileUtils.getFileEnumType(message.getFileName()) == FileUtils.FileEnumType.image) {
            file_rl.setVisibility(View.GONE);
            file_content_image_rl.setVisibility(View.VISIBLE);
            // The default picture is set first, so the preview shows it until loadImage1 provides
            // an image.
            file_content_image.setImageResource(R.drawable.aurora_picture_not_found);
            // With a description, the image gets 12 dp margins and sits inside the bubble together
            // with the text.
            if (!TextUtils.isEmpty(message.getDesc())) {
                // The cast applies to the product, so fractional density is kept.
                // 2.75 gives a 33 px margin.
                int margin = (int) (mDensity * 12);
                LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) file_content_image_rl.getLayoutParams();
                layoutParams.setMargins(margin, margin, margin, margin);
                file_content_image_rl.setLayoutParams(layoutParams);
                fileLinearCompat.setBackgroundResource(R.drawable.aurora_sendfile_bubble);
            } else {
                // Without a description the image stands alone: no bubble background and zero
                // margins. This also undoes margins left by an earlier bind of the same holder.
                fileLinearCompat.setBackground(null);
                LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) file_content_image_rl.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                file_content_image_rl.setLayoutParams(layoutParams);
            }
            // Height is passed before width. The returned map supplies the display size under the
            // keys "w" and "h", which are handed to loadImage1 together with a gray placeholder.
            Map<String, Integer> map = FileUtils.getScaleWAndH(message.getHeight(), message.getWidth());
            if (mIsSender) {
                // Sender rows prefer the local send path and receiver rows the local receive path;
                // an empty path falls back to the thumbnail URL.
                mImageLoader.loadImage1(file_content_image, TextUtils.isEmpty(message.getSendFilePath()) ? message.getFileImageThumbUrl() : message.getSendFilePath(), map.get("w"), map.get("h"), R.drawable.bg_video_gray_4);
            } else {
                mImageLoader.loadImage1(file_content_image, TextUtils.isEmpty(message.getReceiveFilePath()) ? message.getFileImageThumbUrl() : message.getReceiveFilePath(), map.get("w"), map.get("h"), R.drawable.bg_video_gray_4);
            }
        } else {
            // Non-image files show the card: bubble background, a readable size from ByteToKB, a
            // type icon and the file name.
            file_rl.setVisibility(View.VISIBLE);
            file_content_image_rl.setVisibility(View.GONE);
            fileLinearCompat.setBackgroundResource(R.drawable.aurora_sendfile_bubble);
            file_size.setText(ByteToKB.getPrintSize(message.getFileSize()));
            // The icon is fitted inside the view and not cached on disk; file_default shows while
            // it loads and if loading fails.
            RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .placeholder(R.drawable.file_default)
                    .error(R.drawable.file_default)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            mImageLoader.loadAvatarImage(file_image, FileUtils.getFileIconUrl(message.getFileName()), options);
            file_name.setText(message.getFileName());
        }

        setDate(message, mDateTv);

        // An avatar counts as present only when its path is non-null and non-empty. With no loader
        // the avatar is hidden; with a loader but no path, the default head icon is shown.
        boolean isAvatarExists = message.getSenderAvatarFilePath() != null && !message.getSenderAvatarFilePath().isEmpty();
        if (isAvatarExists && mImageLoader != null) {
            mImageLoader.loadAvatarImage(mAvatarIv, message.getSenderAvatarFilePath());
        } else if (mImageLoader == null) {
            mAvatarIv.setVisibility(View.GONE);
        } else {
            mAvatarIv.setImageResource(R.drawable.aurora_headicon_default);
        }

        // The sender name shows only for group messages from other users; the text is cleared
        // while hidden so recycled rows do not keep an old name.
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
        if (mIsSender) {
            // Read status is hidden in self chats and its text is filled by getReadStatusTxt. The
            // click handler exists only while not everyone has read, and it opens read details
            // only in group chats. Otherwise it is cleared, so a recycled row does not keep a
            // stale handler.
            if (mReadStatusTv != null) {
                mReadStatusTv.setVisibility(message.isSelfChat() ? View.GONE : View.VISIBLE);
                getReadStatusTxt(message,mReadStatusTv);
                if (!isAllRead(message)) {
                    mReadStatusTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMsgReadClickListener != null && message.isGroup() ) {
                                mOnMsgReadClickListener.onMsgReadClick(message.getMsgId(), message.getChatId());
                            }
                        }
                    });
                }else {
                    mReadStatusTv.setOnClickListener(null);
                }
            }
            // Only the three listed statuses change views; any other status leaves the spinner and
            // resend button as before.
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
                    // Replaced on each failed bind so it closes over the current message; the
                    // position is read when the button is clicked.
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

        // An unread message (status 0) from a non-empty sender other than the current user's UUID
        // is reported on each bind until its status changes.
        if (mOnMsgReadStatusListener != null && message.getReadStatus() == 0 &&
                !TextUtils.isEmpty(message.getSenderUserId()) &&
                ! message.getSenderUserId().equals(IMToken.init().getUUID())){
            mOnMsgReadStatusListener.onMsgRead(message);
        }

        msg_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMsgClickListener != null) {
                    mMsgClickListener.onMessageClick(message, getAdapterPosition());
                }
            }
        });

        msg_lin.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mMsgLongClickListener != null) {
                    mMsgLongClickListener.onMessageLongClick(v, message, getAdapterPosition());
                }
                // Returning true consumes the long press, so no click fires on release.
                return true;
            }
        });

        // The shared binding and the reply info run last, after all file-specific views are set.
        commonBindView(message);
        setReplyInfo(message);
    }

    public ImageView getAvatar() {
        return mAvatarIv;
    }

    /**
     * File rows take no settings from MessageListStyle.
     */
    @Override
    public void applyStyle(MessageListStyle style) {

    }

}
