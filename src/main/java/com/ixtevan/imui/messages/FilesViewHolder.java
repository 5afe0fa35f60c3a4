/*
 * Binds a chat message that carries file attachments into one list row, using the sender or
 * receiver half of the layout chosen when the holder is built. If the message holds exactly one
 * file of type "video", an inline video preview is shown. Otherwise a nested RecyclerView lists
 * the files through a new MsgFileListAdapter. Either way, onBind then fills the shared row state:
 * description, date, avatar, display name, read status, send status and click listeners. It ends
 * by calling the base class helpers commonBindView and setReplyInfo.
 */
package com.ixtevan.imui.messages;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.imui.R;
import com.ixtevan.imui.chatinput.MsgFileListAdapter;
import com.ixtevan.imui.messages.view.VideoInfoView;
import com.ixtevan.imui.utils.DisplayUtil;
import com.ixtevan.imui.utils.TextViewUtils;
import com.ixtevan.imui.view.CircleImageView;
import com.ixtevan.imui.view.RoundTextView;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;

/**
 * View holder for file messages. mResendIb, mSendingPb and mReadStatusTv are only looked up for
 * sender rows, so they stay null in receiver rows; onBind touches them only when mIsSender is
 * true.
 */
public class FilesViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> implements MsgListAdapter.DefaultMessageViewHolder {

    private boolean mIsSender;
    private RoundTextView mDateTv;
    private TextView mDisplayNameTv;
    private LinearLayout msg_lin;
    private ImageButton mResendIb;
    private ProgressBar mSendingPb;
    private TextView mReadStatusTv;
    private RecyclerView recyclerViewFiles;
    private MsgFileListAdapter msgFileListAdapter;
    private TextView txt_desc;
    LinearLayoutCompat lin_file_parent;
    private VideoInfoView video_info_view;


    /**
     * isSender picks which set of ids is looked up, so the item view must come from the matching
     * sender or receiver layout, or findViewById returns null for those ids.
     */
    public FilesViewHolder(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        mAvatarIv = (CircleImageView) itemView.findViewById(R.id.img_msgitem_avatar);
        mDateTv = itemView.findViewById(R.id.aurora_tv_msgitem_date);
        if (isSender) {
            mDisplayNameTv = itemView.findViewById(R.id.txt_sender_display_name);
            msg_lin = itemView.findViewById(R.id.msg_lin_send);
            mResendIb = itemView.findViewById(R.id.img_msgitem_resend);
            mSendingPb = itemView.findViewById(R.id.pb_msgitem_sending);
            mReadStatusTv = itemView.findViewById(R.id.tv_msg_read_status);
            recyclerViewFiles = itemView.findViewById(R.id.recyclerView_send_files);
            txt_desc = itemView.findViewById(R.id.txt_send_desc);
            lin_file_parent= itemView.findViewById(R.id.lin_file_parent_send);
        } else {
            mDisplayNameTv = itemView.findViewById(R.id.txt_receiver_display_name);
            msg_lin = itemView.findViewById(R.id.msg_lin_receive);
            recyclerViewFiles = itemView.findViewById(R.id.recyclerView_receiver_files);
            txt_desc = itemView.findViewById(R.id.txt_receiver_desc);
            lin_file_parent= itemView.findViewById(R.id.lin_file_parent_receive);
        }
        // These four views use one id in both layouts, so they are looked up outside the sender
        // branch.
        video_info_view = itemView.findViewById(R.id.video_info_view);
        replyInfoView=itemView.findViewById(R.id.replyinfo_view);
        mItemMainView= itemView.findViewById(R.id.ll_item_main);
        mPinTv = itemView.findViewById(R.id.tv_pin);
    }

    /**
     * Changes only views whose layout params carry margins; any other view is left as it is.
     * requestLayout makes the new margins take effect on the next layout pass.
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    @Override
    public void onBind(final MESSAGE message) {
        setPinText(message);
        // A non-empty description goes through TextViewUtils with the at-mention and link
        // listeners. A null or empty one hides the text view, which also decides the video margin
        // below.
        if (!TextUtils.isEmpty(message.getDesc())) {
            txt_desc.setVisibility(View.VISIBLE);
            String desc = message.getDesc();
            TextViewUtils.setText(mContext, txt_desc, desc, mOnAtInfoClickListener, mOnLinkClickListener);
        } else {
            txt_desc.setVisibility(View.GONE);
        }
        // getFilesList is read without a null check, so any message bound here needs a non-null
        // list. The video preview is used only for exactly one file whose type equals "video"; two
        // videos, or one file of another type, go to the list branch.
        if (message.getFilesList().size() == 1 &&
                !TextUtils.isEmpty(((Msg.MultiFileBean) message.getFilesList().get(0)).getType()) &&
                "video".equals(((Msg.MultiFileBean) message.getFilesList().get(0)).getType())) {
            video_info_view.setVisibility(View.VISIBLE);
            recyclerViewFiles.setVisibility(View.GONE);
            Msg.MultiFileBean multiFileBean = (Msg.MultiFileBean) message.getFilesList().get(0);
            String url = multiFileBean.getFile_url();
            // Width prefers getWidth when it is positive, else falls back to getFile_w. For
            // example, width 0 and file_w 640 gives 640. Height follows the same rule with
            // getHeight and getFile_h.
            int width = 0;
            if (multiFileBean.getWidth() > 0) {
                width = multiFileBean.getWidth();
            } else {
                width = multiFileBean.getFile_w();
            }
            int height = 0;
            if (multiFileBean.getHeight() > 0) {
                height = multiFileBean.getHeight();
            } else {
                height = multiFileBean.getFile_h();
            }
            int duration = multiFileBean.getDuration();
            video_info_view.init(url, width, height, duration);
            // Puts a 12dp margin on every side when the description is visible and resets it to 0
            // otherwise. The reset matters because holders are recycled and would keep an earlier
            // row's margin.
            if (txt_desc.getVisibility() == View.VISIBLE) {
                int padding = DisplayUtil.dp2px(mContext, 12);
                setMargins(video_info_view, padding, padding, padding, padding);
            } else {
                setMargins(video_info_view, 0, 0, 0, 0);
            }
            // A tap passes 0 as the file position, the index of the only file. mMsgClickListener
            // is called here without a null check.
            video_info_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMsgClickListener.onMessageClick(message, 0);
                }
            });
            // A long press anchors the menu on the video view and returns true, so it is consumed
            // and no plain click follows.
            video_info_view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mMsgLongClickListener != null) {
                        mMsgLongClickListener.onMessageLongClick(video_info_view, message, getAdapterPosition());
                    }
                    return true;
                }
            });
        } else {
            video_info_view.setVisibility(View.GONE);
            recyclerViewFiles.setVisibility(View.VISIBLE);
            // A fresh layout manager and adapter are built on every bind and given the data,
            // parent layout, sender flag and message, so nothing from a recycled row's file list
            // carries over.
            recyclerViewFiles.setLayoutManager(new LinearLayoutManager(mContext));
            msgFileListAdapter = new MsgFileListAdapter(mContext);
            // File names are capped at 200dp, converted to pixels for the adapter.
            int width = DisplayUtil.dp2px(mContext, 200);
            msgFileListAdapter.setFileNameMaxWidth(width);
            recyclerViewFiles.setAdapter(msgFileListAdapter);
            msgFileListAdapter.setData(message.getFilesList());
            msgFileListAdapter.setLinearLayout(lin_file_parent);
            msgFileListAdapter.setSender(mIsSender);
            msgFileListAdapter.setMessage(message);
            msgFileListAdapter.setItemLisenter(new MsgFileListAdapter.ItemLisenter() {
                @Override
                public void onItemClick(int position) {
                    mMsgClickListener.onMessageClick(message, position);
                }

                @Override
                public void onItemLongClick(int position) {
                    // A long press on a file item anchors on the bubble msg_lin and passes the
                    // row's adapter position, not the file index.
                    if (mMsgLongClickListener != null) {
                        mMsgLongClickListener.onMessageLongClick(msg_lin, message, getAdapterPosition());
                    }
                }
            });
        }

        setDate(message, mDateTv);
        //display avatar
        boolean isAvatarExists = message.getSenderAvatarFilePath() != null && !message.getSenderAvatarFilePath().isEmpty();
        // When the loader is present but the path is null or empty, the default head icon is
        // shown.
        if (isAvatarExists && mImageLoader != null) {
            mImageLoader.loadAvatarImage(mAvatarIv, message.getSenderAvatarFilePath());
        } else if (mImageLoader == null) {
            mAvatarIv.setVisibility(View.GONE);
        } else {
            mAvatarIv.setImageResource(R.drawable.aurora_headicon_default);
        }

        // The name shows only on other people's messages in group chats. Otherwise it is set to
        // empty, so a recycled view shows no stale name.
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
        // read status and resend listener for sent messages
        if (mIsSender) {
            // Read status is hidden in a chat with oneself and visible otherwise, with its text
            // filled by getReadStatusTxt.
            if (mReadStatusTv!=null) {
                mReadStatusTv.setVisibility(message.isSelfChat() ? View.GONE : View.VISIBLE);
                getReadStatusTxt(message, mReadStatusTv);
                // While not all members have read the message, a tap reports the message and chat
                // ids, but only for group messages. Once all have read it, the listener is removed
                // so a recycled view does not keep an old one.
                if (!isAllRead(message)) {
                    mReadStatusTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMsgReadClickListener != null) {
                                if (message.isGroup()) {
                                    mOnMsgReadClickListener.onMsgReadClick(message.getMsgId(), message.getChatId());
                                }
                            }
                        }
                    });
                } else {
                    mReadStatusTv.setOnClickListener(null);
                }
            }
            // Only these three statuses set the progress bar and resend button. The resend
            // listener is attached only in the failed case.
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
                    mResendIb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mMsgStatusViewClickListener != null) {
                                mMsgStatusViewClickListener.onStatusViewClick(message,
                                        getAdapterPosition());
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

        // Reports a message as read only when its read status is 0 and its sender id is non-empty
        // and differs from the current user's UUID. For example, status 0 from another user calls
        // onMsgRead; status 1 or one's own message does nothing.
        if (mOnMsgReadStatusListener != null) {
            if (message.getReadStatus() != 0 ||
                    TextUtils.isEmpty(message.getSenderUserId()) ||
                    message.getSenderUserId().equals(IMToken.init().getUUID())) {
                //自己的消息或者已读消息，不处理这个回调
            } else {
                //未读消息
                mOnMsgReadStatusListener.onMsgRead(message);
            }
        }
        // A tap on the bubble passes the row's adapter position, unlike the video tap, which
        // passes 0.
        msg_lin.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mMsgClickListener != null) {
                            mMsgClickListener.onMessageClick(message, getAdapterPosition());
                        }
                    }
                }
        );
        msg_lin.setOnLongClickListener(
                new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (mMsgLongClickListener != null) {
                            mMsgLongClickListener.onMessageLongClick(v, message, getAdapterPosition());
                        }
                        return true;
                    }
                }
        );
        // Base class helpers run last, after all of this holder's own views are set.
        commonBindView(message);
        setReplyInfo(message);
    }

    /**
     * The style is not applied to any view in this row.
     */
    @Override
    public void applyStyle(MessageListStyle style) {

    }

    /**
     * Returns the avatar view, which is stored in the base class field mAvatarIv.
     */
    public ImageView getAvatar() {
        return mAvatarIv;
    }
}
