/*
 * Binds a project-info card. It picks the sender or receiver avatar slot by whether the message is
 * the user's own, and loads the avatar with Glide. It hands the parsed payload bean to the card
 * view and formats a title with the project name. Clicking the card goes to the message click
 * listener, clicking the avatar goes to the avatar listener with the sender id, and incoming
 * unread messages are reported as read.
 */
package com.ixtevan.imui.messages;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixtevan.imui.R;
import com.ixtevan.imui.messages.view.ProjectInfoView;
import com.ixtevan.imui.view.CircleImageView;
import com.ixtevan.imui.view.RoundTextView;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

public class ProjectInfoViewHolder<MESSAGE extends IMessage>
    extends BaseMessageViewHolder<MESSAGE>
    implements MsgListAdapter.DefaultMessageViewHolder {

  private TextView spliteTv;
  private CircleImageView mSenderHeadImage;
  private CircleImageView mReceiverHeadImage;

  private ProjectInfoView projectInfoView;
  private RoundTextView mDateTv;

  public ProjectInfoViewHolder(View itemView, boolean isSender) {
    super(itemView);
    mSenderHeadImage = itemView.findViewById(R.id.sender_iv);
    mReceiverHeadImage = itemView.findViewById(R.id.receiver_iv);
    spliteTv = itemView.findViewById(R.id.offer_title_tv);
    projectInfoView = itemView.findViewById(R.id.msg_main_ll);
    mDateTv = itemView.findViewById(R.id.aurora_tv_msgitem_date);
    // The card and the main item view are looked up by the same id, so both fields refer to one
    // view.
    mItemMainView = itemView.findViewById(R.id.msg_main_ll);
  }

  @Override
  public void onBind(final MESSAGE message) {
    // A null message leaves the row unbound.
    if (message == null) {
      return;
    }
    setPinText(message);
    setDate(message, mDateTv);
    boolean isSender = message.isSelfMessasge();
    String avatorPath = message.getSenderAvatarFilePath();
    CircleImageView headCiv = null;
    // Own messages use the sender slot and hide the receiver one, and others' messages do the
    // reverse. Either way headCiv is set, which the avatar click listener at the end relies on.
    if (isSender) {
      mSenderHeadImage.setVisibility(View.VISIBLE);
      mReceiverHeadImage.setVisibility(View.GONE);
      headCiv = mSenderHeadImage;
    } else {
      mSenderHeadImage.setVisibility(View.GONE);
      mReceiverHeadImage.setVisibility(View.VISIBLE);
      headCiv = mReceiverHeadImage;
    }
    // If the load fails, Glide shows the default head icon.
    Glide.with(mContext).load(avatorPath).error(R.drawable.aurora_headicon_default).into(headCiv);
    Msg.DataBean bean = GsonUtils.fromJson(message.getDataString(), Msg.DataBean.class);
    projectInfoView.bindData(bean);
    projectInfoView.setBackgroundResource(R.drawable.recruit_head_bg);
    projectInfoView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (mMsgClickListener != null) {
          mMsgClickListener.onMessageClick(message, getAdapterPosition());
        }
      }
    });
    // An empty default keeps the formatted title from containing null when the payload or its name
    // is missing.
    String name = "";
    if (bean != null && !TextUtils.isEmpty(bean.getName())) {
      name = bean.getName();
    }
    String str = mContext.getString(R.string.project_title, name);
    setTextVal(spliteTv, str);

    if (mOnMsgReadStatusListener != null && message.getReadStatus() == 0 && !TextUtils
        .isEmpty(message.getSenderUserId()) && !message.getSenderUserId().equals(
        IMToken.init().getUUID())) {
      mOnMsgReadStatusListener.onMsgRead(message);
    }
    headCiv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (mAvatarClickListener != null) {
          // The sender's user id is passed whichever slot is visible, including for the user's own
          // messages.
          mAvatarClickListener.onAvatarClick(message.getSenderUserId());
        }
      }
    });
  }

  @Override
  public void applyStyle(MessageListStyle style) {
  }
}
