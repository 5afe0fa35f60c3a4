/*
 * Renders an image chat message for either side of the conversation. The constructor finds the
 * sending spinner, resend button and read-status views only for the sender layout, and looks up a
 * different name view for each side. onBind sizes the image box, then loads the avatar and the
 * image, or a gray placeholder while the list is scrolling. It wires click and long-click
 * forwarding and shows the name only for others' group messages. On the sender side it also
 * updates read status and send status. Finally it reports unread incoming messages and delegates
 * reply info and the shared bindings to the base class.
 */
package com.ixtevan.imui.messages;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixtevan.imui.R;
import com.ixtevan.imui.messages.view.ReplyInfoView;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.imui.view.CircleImageView;
import com.ixtevan.imui.view.RoundTextView;
import com.ixtevan.imui.view.RoundedCornerImageView;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;

import java.util.Map;

public class PhotoViewHolder<MESSAGE extends IMessage>
    extends BaseMessageViewHolder<MESSAGE>
    implements MsgListAdapter.DefaultMessageViewHolder {

  private RoundedCornerImageView mPhotoIv;
  private ProgressBar mSendingPb;
  private ImageButton mResendIb;
  private TextView mDisplayNameTv;
  private TextView mReadStatusTv;
  private RoundTextView mDateTv;
  /**
   * The sending spinner, resend button and read-status view are looked up only when this is true,
   * so they stay null for received messages. Every use of them must stay inside the mIsSender
   * branch.
   */
  private boolean mIsSender;

  public PhotoViewHolder(View itemView, boolean isSender) {
    super(itemView);
    this.mIsSender = isSender;

    mDateTv = itemView.findViewById(R.id.aurora_tv_msgitem_date);
    mPhotoIv = itemView.findViewById(R.id.aurora_iv_msgitem_photo);
    // mAvatarIv, replyInfoView, mItemMainView and mPinTv are inherited fields filled here for the
    // base class's helpers.
    mAvatarIv = itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
    if (mIsSender) {
      mSendingPb = itemView.findViewById(R.id.aurora_pb_msgitem_sending);
      mResendIb = itemView.findViewById(R.id.aurora_ib_msgitem_resend);
      mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_sender_display_name);
      mReadStatusTv = itemView.findViewById(R.id.tv_msg_read_status);
    } else {
      mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
    }
    replyInfoView = itemView.findViewById(R.id.replyinfo_view);
    mItemMainView = itemView.findViewById(R.id.ll_item_main);
    mPinTv = itemView.findViewById(R.id.tv_pin);
  }

  // 宽度未设置时使用最小尺寸，高度固定为最大尺寸
  private void setPhotoViewSize() {
    // Without a context the density is unknown, so the current layout params are left untouched.
    if (mContext == null) {
      return;
    }
    // Sizes are in dp and converted to pixels: at density 3.0 the minimum is 60 px and the height
    // is 600 px.
    float screenDensity = mContext.getResources().getDisplayMetrics().density;
    float minImageSize = 20f * screenDensity;
    float maxImageSize = 200f * screenDensity;
    ViewGroup.LayoutParams ivLp = mPhotoIv.getLayoutParams();
    if (ivLp.width == 0) {
      ivLp.width = (int) minImageSize;
    }
    // The height is overwritten on every bind, whatever the layout declared.
    ivLp.height = (int) maxImageSize;
    mPhotoIv.setLayoutParams(ivLp);
  }

  @Override
  public void onBind(final MESSAGE message) {
    setPinText(message);
    setPhotoViewSize();
    setDate(message, mDateTv);
    boolean isAvatarExists = message.getSenderAvatarFilePath() != null
        && !message.getSenderAvatarFilePath().isEmpty();
    if (isAvatarExists && mImageLoader != null) {
      mImageLoader.loadAvatarImage(mAvatarIv, message.getSenderAvatarFilePath());
    } else {
      mAvatarIv.setImageResource(R.drawable.aurora_headicon_default);
    }
    // While mScroll is set, a fixed gray drawable replaces the real image load.
    if (mScroll) {
      mPhotoIv.setImageResource(R.drawable.bg_video_gray_4);
    } else {
      // The message's height is passed first and the width second. The result is read by the keys
      // "w" and "h".
      Map<String, Integer> wh = FileUtils.getScaleWAndH(message.getHeight(),
          message.getWidth());
      if (mIsSender) {
        // Sent images load from the send path and received ones from the receive path. This branch
        // needs mImageLoader to be non-null, unlike the avatar branch above.
        mImageLoader.loadImage1(mPhotoIv,
            message.getSendFilePath(), wh.get("w"), wh.get("h"));
      } else {
        mImageLoader.loadImage1(mPhotoIv,
            message.getReceiveFilePath(), wh.get("w"), wh.get("h"));}
    }
    // The listeners are replaced on every bind so they capture the message now shown in this
    // recycled view.
    mPhotoIv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (mMsgClickListener != null) {
          mMsgClickListener.onMessageClick(message, getAdapterPosition());
        }
      }
    });
    mPhotoIv.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View view) {
        if (mMsgLongClickListener != null) {
          mMsgLongClickListener.onMessageLongClick(view, message, getAdapterPosition());
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
      }
    });

    if (message.isSelfMessasge() || !message.isGroup()) {
      mDisplayNameTv.setVisibility(View.GONE);
    } else {
      mDisplayNameTv.setVisibility(View.VISIBLE);
    }
    // The text is set only when the row is visible. A hidden row keeps whatever text an earlier
    // bind gave it.
    if (mDisplayNameTv.getVisibility() == View.VISIBLE) {
      mDisplayNameTv.setText(message.getSenderDisplayName());
    }

    if (mIsSender) {
      if (mReadStatusTv != null) {
        // Read status is hidden in a self chat but still computed and wired below.
        mReadStatusTv.setVisibility(message.isSelfChat() ? View.GONE : View.VISIBLE);
        getReadStatusTxt(message, mReadStatusTv);
        // A tap on the read status is wired only while not everyone has read the message, and it
        // acts only in group chats. Clearing the listener otherwise stops a recycled row from
        // keeping an old handler.
        if (!isAllRead(message)) {
          mReadStatusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              if (mOnMsgReadClickListener != null && message.isGroup()) {
                mOnMsgReadClickListener.onMsgReadClick(message.getMsgId(), message.getChatId());
              }
            }
          });
        } else {
          mReadStatusTv.setOnClickListener(null);
        }
      }
      // The switch has no default, so any other status leaves the spinner and resend button as the
      // previous bind left them.
      switch (message.getMessageStatus()) {
        case SEND_GOING:
          Log.i("PhotoViewHolder", "sending image, progress: " + message.getProgress());
          mSendingPb.setVisibility(View.VISIBLE);
          mResendIb.setVisibility(View.GONE);
          break;
        case SEND_FAILED:
          mResendIb.setVisibility(View.VISIBLE);
          mSendingPb.setVisibility(View.GONE);
          // The resend handler is attached only on failure. In the other states the button is
          // hidden but keeps its last listener.
          mResendIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              if (mMsgStatusViewClickListener != null) {
                mMsgStatusViewClickListener.onStatusViewClick(message, getAdapterPosition());
              }
            }
          });

          Log.i("PhotoViewHolder", "send image failed");
          break;
        case SEND_SUCCEED:
          mSendingPb.setVisibility(View.GONE);
          mResendIb.setVisibility(View.GONE);
          Log.i("PhotoViewHolder", "send image succeed");
          break;
      }
    }

    // This uses the same rule as other holders: a non-empty sender id that is not the current
    // user's UUID, a read status of 0, and a listener that is set.
    if (mOnMsgReadStatusListener != null && message.getReadStatus() == 0 && !TextUtils
        .isEmpty(message.getSenderUserId()) && !message.getSenderUserId().equals(
        IMToken.init().getUUID())) {
      mOnMsgReadStatusListener.onMsgRead(message);
    }
    // Reply info and the base-class bindings run last, after all of this holder's own views are
    // set.
    setReplyInfo(message);
    commonBindView(message);
  }

  @Override
  public void applyStyle(MessageListStyle style) {
  }
}
