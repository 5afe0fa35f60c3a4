/*
 * Binds one row of a message list that shows a message's default content in a text view, along
 * with a pin label, the date, an avatar and, in group chats from others, the sender's name. The
 * constructor looks up each child view once and picks the sender or receiver name view by the
 * isSender flag. onBind refreshes those views for each message and wires taps to listeners kept by
 * the base holder. applyStyle caps the width of the text.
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
import com.ixtevan.imui.view.CircleImageView;
import com.ixtevan.imui.view.RoundTextView;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;

/**
* 事件
 * */
public class SectionViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE>
    implements MsgListAdapter.DefaultMessageViewHolder {

  /**
   * Fixed at construction. It chooses which name view is used and whether onBind shows send
   * progress and the resend button.
   */
  private boolean mIsSender;

  private TextView mMsgTv;

  private RoundTextView mDateTv;

  private ImageView collectIv;
  private TextView mDisplayNameTv;

  private ImageButton mResendIb;

  private ProgressBar mSendingPb;

  public SectionViewHolder(final View itemView, boolean isSender) {
    super(itemView);
    mIsSender = isSender;
    mMsgTv = itemView.findViewById(R.id.aurora_tv_msgitem_message);
    mDateTv = itemView.findViewById(R.id.aurora_tv_msgitem_date);
    mAvatarIv = itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
    collectIv = itemView.findViewById(R.id.iv_collect);

    // The layout has separate name views for outgoing and incoming rows, so only the one for this
    // row's side is bound.
    if (mIsSender) {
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
  @SuppressWarnings("ResultOfMethodCallIgnored")
  public void onBind(final MESSAGE message) {
    setPinText(message);
    mMsgTv.setText(message.getDefaultContent());
    setDate(message,mDateTv);

    boolean isAvatarExists = message.getSenderAvatarFilePath() != null
        && !message.getSenderAvatarFilePath().isEmpty();

    // The avatar is hidden only when no image loader is set. With a loader but an empty path, the
    // default head icon is shown.
    if (isAvatarExists && mImageLoader != null) {
      mImageLoader.loadAvatarImage(mAvatarIv, message.getSenderAvatarFilePath());
    } else if (mImageLoader == null) {
      mAvatarIv.setVisibility(View.GONE);
    } else {
      mAvatarIv.setImageResource(R.drawable.aurora_headicon_default);
    }

    // The name is hidden for the user's own messages and for one-to-one chats, so it appears only
    // on others' group messages. Clearing the text when hidden keeps a recycled row from showing
    // the name of its previous message.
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


    // Send progress and the resend button exist only on outgoing rows. The resend listener calls
    // getAdapterPosition() when tapped, so it reports the row's current position rather than its
    // position at bind time.
    if (mIsSender) {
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

    // An incoming message with read status 0 is reported as read on every bind while the listener
    // is set. Messages whose sender id is empty or equals the current token's UUID are skipped.
    if (mOnMsgReadStatusListener != null && message.getReadStatus() == 0 &&
        !TextUtils.isEmpty(message.getSenderUserId())
        && !message.getSenderUserId().equals(IMToken.init().getUUID())) {
      mOnMsgReadStatusListener.onMsgRead(message);
    }

    mMsgTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mMsgClickListener != null) {
          mMsgClickListener.onMessageClick(message, getAdapterPosition());
        }
      }
    });


    // Returning true consumes the long press, so the click listener above is not also triggered.
    mMsgTv.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        if (mMsgLongClickListener != null) {
          mMsgLongClickListener.onMessageLongClick(v, message, getAdapterPosition());
        }
        return true;
      }
    });

    // The base holder's shared binding runs last, after this holder's own views are set.
    commonBindView(message);

  }

  @Override
  public void applyStyle(MessageListStyle style) {
    // The cap is a fraction of the window width, truncated to an int. For example, a 1080-px
    // window with a 0.7 bubble ratio gives 756 px.
    mMsgTv.setMaxWidth((int) (style.getWindowWidth() * style.getBubbleMaxWidth()));
  }

  public TextView getMsgTextView() {
    return mMsgTv;
  }

  public ImageView getAvatar() {
    return mAvatarIv;
  }

}
