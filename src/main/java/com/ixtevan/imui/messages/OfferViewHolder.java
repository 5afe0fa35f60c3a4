/*
 * Renders an offer-card chat message whose title ends in a clickable span. It shows the date and
 * pin text, and shows the sender name only for other people's messages in group chats. It parses
 * the message's JSON data into a Msg.DataBean to pick and fill one of two title formats, and
 * colours the part after the full-width colon. A tap on that part goes to the message click
 * listener. Unread incoming messages are reported to the read-status listener on each bind.
 */
package com.ixtevan.imui.messages;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.ixtevan.imui.R;
import com.ixtevan.imui.messages.view.OfferView;
import com.ixtevan.imui.messages.view.RecruitHeadView;
import com.ixtevan.imui.utils.LinkMovementClickMethod;
import com.ixtevan.imui.view.CircleImageView;
import com.ixtevan.imui.view.RoundTextView;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

public class OfferViewHolder<MESSAGE extends IMessage>
    extends BaseMessageViewHolder<MESSAGE>
    implements MsgListAdapter.DefaultMessageViewHolder {

  private OfferView offerContentView;
  private RecruitHeadView recuritContentView;
  private TextView senderNameTv;
  private TextView spliteTv;
  private CircleImageView senderIconIv;
  private RoundTextView mDateTv;
  private View mParentView;


  public OfferViewHolder(View itemView, boolean isSender) {
    super(itemView);
    mParentView = itemView.findViewById(R.id.fl_parent);
    offerContentView = itemView.findViewById(R.id.offer_content_rl);
    recuritContentView = itemView.findViewById(R.id.recruit_content_rl);
    senderIconIv = itemView.findViewById(R.id.sender_iv);
    senderNameTv = itemView.findViewById(R.id.sender_tv);
    spliteTv = itemView.findViewById(R.id.offer_title_tv);
    mDateTv = itemView.findViewById(R.id.aurora_tv_msgitem_date);
  }

  @Override
  public void onBind(MESSAGE message) {
    setPinText(message);
    setDate(message, mDateTv);
    // The name row is hidden for the user's own messages and for any non-group chat.
    if (message.isSelfMessasge() || !message.isGroup()) {
      senderNameTv.setVisibility(View.GONE);
    } else {
      senderNameTv.setVisibility(View.VISIBLE);}
    // The text is set even when the row is hidden, so a recycled view always holds the current
    // sender's name.
    setTextVal(senderNameTv, message.getSenderDisplayName());

    String datastr = message.getDataString();
    // A null parse result takes the else branch, which only clears the title.
    Msg.DataBean bean = GsonUtils.fromJson(datastr, Msg.DataBean.class);
    boolean isSelf = false;
    if( bean!=null ){
      String uid = bean.getJob_seeker_uuid();
      // 求职者存在且不是当前用户时，使用 HR 视角的标题
      isSelf = !TextUtils.isEmpty(uid) && !uid.equals(IMToken.init().getUUID());
      senderIconIv.setVisibility(View.GONE);
      // Defaults to an empty string so the title format never receives a null name.
      String name = "";
      if( !TextUtils.isEmpty(bean.getName())){
        name = bean.getName();
      }
      String str = mContext.getString(isSelf?R.string.offer_title_hr:R.string.offer_title,name);
      // The span starts just after the first full-width colon: for "AB：CD" the index is 2,
      // endIndex is 3, and "CD" is clickable. With no colon, indexOf gives -1, endIndex is 0, and
      // the whole title is clickable.
      int endIndex = str.indexOf("：")+1;
      SpannableString spannableString = new SpannableString(str);
      ClickableSpan clickableSpan = new ClickableSpan(){
        @Override
        public void onClick(View widget){
          if (mMsgClickListener != null) {
            // The position is read at tap time, so it follows the item even if the list shifted
            // after binding.
            mMsgClickListener.onMessageClick(message,getAdapterPosition());
          }
        }

        @Override
        public void updateDrawState(TextPaint ds){
          ds.setColor(Color.parseColor("#F46A00"));
        }
      };
      // The exclusive flags keep text later inserted at either edge outside the span.
      spannableString.setSpan(clickableSpan,endIndex,str.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      spliteTv.setText(spannableString);
      // Without a link-handling movement method the span is drawn but does not receive taps.
      spliteTv.setMovementMethod(new LinkMovementClickMethod());

    } else {
      spliteTv.setText("");
    }
    // Fires only when a listener is set, the status is 0, and the sender id is non-empty and
    // differs from the current user's UUID.
    if (mOnMsgReadStatusListener != null && message.getReadStatus() == 0 && !TextUtils
        .isEmpty(message.getSenderUserId()) && !message.getSenderUserId().equals(
        IMToken.init().getUUID())) {
      mOnMsgReadStatusListener.onMsgRead(message);
    }
  }

  @Override
  public void applyStyle(MessageListStyle style) {

  }
}
