/*
 * Binds a message row whose body is a shared-content card drawn by a MsgViewParent, together with
 * a pin label, the date, an avatar, the sender's name in group chats and, for outgoing rows, a
 * read-status label and send progress. Each onBind hands the message to the card and then installs
 * a fresh callback. That callback routes the card's file, avatar, whole-area, link and @-mention
 * events to the listeners kept by the base holder. After the row's own views are set, it runs the
 * base holder's common binding and then the reply-info binding.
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
import com.ixtevan.imui.messages.msgview.MsgViewParent;
import com.ixtevan.imui.messages.msgview.MsgViewParentClick;
import com.ixtevan.imui.messages.view.ReplyInfoView;
import com.ixtevan.imui.view.CircleImageView;
import com.ixtevan.imui.view.RoundTextView;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.utils.HtmlUtils;

public class ShareViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE>
    implements MsgListAdapter.DefaultMessageViewHolder {

  private boolean mIsSender;
  private RoundTextView mDateTv;

  private TextView mDisplayNameTv;

  private ImageButton mResendIb;

  private ProgressBar mSendingPb;
  /**
   * Looked up only for outgoing rows, so it stays null on incoming rows and is null-checked before
   * use.
   */
  private TextView mReadStatusTv;
  private MsgViewParent shareContentView;

  public ShareViewHolder(final View itemView, boolean isSender) {
    super(itemView);
    mIsSender = isSender;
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
    replyInfoView = itemView.findViewById(R.id.replyinfo_view);
    shareContentView = itemView.findViewById(R.id.share_view);
    mItemMainView = itemView.findViewById(R.id.ll_item_main);
    mPinTv = itemView.findViewById(R.id.tv_pin);
  }

  @SuppressWarnings("ResultOfMethodCallIgnored")
  @Override
  public void onBind(final MESSAGE message) {
    setPinText(message);
    shareContentView.init(message);
    // The callback is rebuilt on every bind so that it captures the message now shown. Without
    // this, a recycled card would keep reporting the earlier message.
    shareContentView.setMsgViewParentClick(new MsgViewParentClick() {
      @Override
      public void shareFileClick(IMessage message, int position, Msg.MultiFileBean multiFileBean) {
        // Forwards the chosen file entry together with the message and position that the card
        // supplies.
        super.shareFileClick(message, position);
        if (mMsgClickListener != null){
          mMsgClickListener.shareFileClick(message,position,multiFileBean);
        }
      }

      @Override
      public void shareAvatarClick(IMessage message) {
        super.shareAvatarClick(message);
        // Reports the sender id of the message the card passes in.
        if (mAvatarClickListener != null){
          mAvatarClickListener.onAvatarClick(message.getSenderUserId());
        }

      }

      @Override
      public void shareWholeAreaClick(IMessage clickedMessage) {
        // Whole-area clicks and long clicks report the message bound to this row and read the
        // adapter position at event time. Long clicks pass the card view as the anchor view.
        super.shareWholeAreaClick(message);
        if (mMsgClickListener != null){
          mMsgClickListener.onMessageClick(message,getAdapterPosition());
        }
      }

      @Override
      public void shareWholeAreaLongClick(IMessage clickedMessage) {
        super.shareWholeAreaLongClick(message);
        if (mMsgLongClickListener != null){
          mMsgLongClickListener.onMessageLongClick(shareContentView,message,getAdapterPosition());
        }
      }

      @Override
      public void shareFileLongClick(IMessage clickedMessage) {
        super.shareFileLongClick(message);
        if (mMsgLongClickListener != null){
          mMsgLongClickListener.onMessageLongClick(shareContentView,message,getAdapterPosition());
        }
      }

      @Override
      public void onLinkClick(String regexUrl, int type) {
        // Both link callbacks normalize the text through HtmlUtils.regexUrl and always pass 0 as
        // the type, whatever type the card supplied.
        if (mOnLinkClickListener != null) {
          mOnLinkClickListener.onLinkClick(HtmlUtils.regexUrl(regexUrl), 0);
        }
      }

      @Override
      public void onHrefLinkClick(String s) {
        if (mOnLinkClickListener != null) {
          mOnLinkClickListener.onLinkClick(HtmlUtils.regexUrl(s), 0);
        }
      }

      @Override
      public void onHrefLinkLongClick(IMessage messageNeed) {
        // A long press on a link is handled the same way as a long press on the whole card.
        shareWholeAreaLongClick(messageNeed);
      }

      @Override
      public void shareAtClick(String userId) {
        if (mOnAtInfoClickListener != null){
          mOnAtInfoClickListener.onAtInfoClick(userId);
        }
      }
    });


    setDate(message,mDateTv);

    boolean isAvatarExists = message.getSenderAvatarFilePath() != null
        && !message.getSenderAvatarFilePath().isEmpty();

    // With a loader, an empty avatar path falls back to the default head icon. With no loader, the
    // avatar view is hidden.
    if (isAvatarExists && mImageLoader != null) {
      mImageLoader.loadAvatarImage(mAvatarIv, message.getSenderAvatarFilePath());
    } else if (mImageLoader == null) {
      mAvatarIv.setVisibility(View.GONE);
    } else {
      mAvatarIv.setImageResource(R.drawable.aurora_headicon_default);
    }

    // The name shows only on others' group messages. Its text is cleared when hidden so that a
    // reused row drops the previous sender's name.
    if (message.isSelfMessasge() || !message.isGroup()) {
      mDisplayNameTv.setVisibility(View.GONE);
    } else {
      mDisplayNameTv.setVisibility(View.VISIBLE);
    }

    if (mDisplayNameTv.getVisibility() == View.VISIBLE) {
      mDisplayNameTv.setText(message.getSenderDisplayName());
    } else {
      mDisplayNameTv.setText("");
    }


    if (mIsSender) {

      // The label is hidden in self chats. When isAllRead is true, the click listener is removed.
      // Otherwise a tap asks for read details with the message and chat ids, but only for group
      // messages.
      if (mReadStatusTv != null) {
        mReadStatusTv.setVisibility(message.isSelfChat() ? View.GONE : View.VISIBLE);
        getReadStatusTxt(message, mReadStatusTv);

        if (isAllRead(message)) {
          mReadStatusTv.setOnClickListener(null);
        } else {
          mReadStatusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (mOnMsgReadClickListener != null && message.isGroup()) {
                mOnMsgReadClickListener.onMsgReadClick(message.getMsgId(), message.getChatId());
              }
            }
          });
        }
      }

      // The resend button calls getAdapterPosition() when tapped, so a row that has moved reports
      // its current position.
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
            public void onClick(View v) {
              if (mMsgStatusViewClickListener != null) {
                mMsgStatusViewClickListener.onStatusViewClick(message, getAdapterPosition());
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

    // Each bind of an unread (status 0) message from another user is reported to the read-status
    // listener. Empty sender ids and the current token's UUID are excluded.
    if (mOnMsgReadStatusListener != null && message.getReadStatus() == 0 &&
        !TextUtils.isEmpty(message.getSenderUserId())
        && !message.getSenderUserId().equals(IMToken.init().getUUID())) {
      mOnMsgReadStatusListener.onMsgRead(message);
    }

    // The common base binding runs before the reply info is applied.
    commonBindView(message);
    setReplyInfo(message);


  }

  @Override
  public void applyStyle(MessageListStyle style) {

  }
  public ImageView getAvatar() {
    return mAvatarIv;
  }

}
