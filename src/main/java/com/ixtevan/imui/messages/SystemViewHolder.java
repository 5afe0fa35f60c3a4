/*
 * Renders a system notice row from JSON held in the message's data string. A withdrawn message
 * becomes a withdrawal notice; any other message shows its own text, with an invite-revoke action
 * when the parsed data allows it. Both paths go through TextViewUtils.setSystemOpText, whose
 * revoke and edit callbacks are routed to the withdraw-check listener. onBind recomputes the
 * sender flag from the message on every bind.
 */
package com.ixtevan.imui.messages;

import android.view.View;
import android.widget.TextView;

import com.ixtevan.imui.R;
import com.ixtevan.imui.enumdef.CommonCreatorIdType;
import com.ixtevan.imui.utils.TextSpan;
import com.ixtevan.imui.utils.TextViewUtils;
import com.ixtevan.imui.utils.UIConfigs;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.SystemDataBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

/**
 * 系统消息
 * */
public class SystemViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE>
    implements MsgListAdapter.DefaultMessageViewHolder {

  private TextView mMsgTv;
  /**
   * Set in onBind from isSelfMessasge; the constructor's isSender argument is not stored.
   */
  private boolean mIsSender;

  public SystemViewHolder(final View itemView, boolean isSender) {
    super(itemView);
    mMsgTv = itemView.findViewById(R.id.tv_content);
  }

  @Override
  @SuppressWarnings("ResultOfMethodCallIgnored")
  public void onBind(final MESSAGE message) {
    mIsSender = message.isSelfMessasge();
    String dataString = message.getDataString();
    // If parsing returns null the method returns without touching the text view.
    final SystemDataBean dataBean = GsonUtils.fromJson(dataString, SystemDataBean.class);
    if (dataBean == null) {
      return;
    }

    showText(message, dataBean, mIsSender, mMsgTv, mOnMsgWithdrawCheckListener);

  }

  protected void showText(MESSAGE message, SystemDataBean dataBean, boolean isSender,
      TextView textView, final MsgListAdapter.OnMsgWithdrawCheckListener<MESSAGE> listener) {
    String atWithdrawContent;
    String atWithdraw;
    if (message.getWithdraw() == 1) {
      boolean isTextMsg = dataBean.isTextMsg();
      IMToken.init().getUUID();

      //发送者撤回消息才有编辑计时
      long divider = (System.currentTimeMillis() / 1000) - message.getWithdrawTime();
      if (isSender) {
        // Once elapsed time reaches COUNT_EDIT_LIMIT_TIME the edit option is dropped; with a limit
        // of 300, a withdrawal 301 seconds ago turns isTextMsg false.
        if (divider >= UIConfigs.COUNT_EDIT_LIMIT_TIME && isTextMsg) {
          isTextMsg = false;
        }
        atWithdrawContent  =  mContext.getString(R.string.withdraw_txt, "你");
        setText(textView, atWithdrawContent, message, dataBean, false, isTextMsg);
        // Sent on every bind of one's own withdrawn message, with its id and withdraw time.
        if (listener != null) {
          listener.onMsgWithdrawCheck(message.getMsgId(), message.getWithdrawTime());
        }
      } else {
        String displayName =message.getSenderDisplayName();
        String senderUserId =message.getSenderUserId();
        // Withdrawals from the notice-assistant creator id use a fixed string with no sender
        // mention.
        if (CommonCreatorIdType.NoticeAssistant.value().equals(senderUserId)) {
          atWithdrawContent =  mContext.getString(R.string.notice_withdraw_txt);
        } else {
          // Other senders appear as an @-span built from their id and display name.
          atWithdraw =  TextSpan.buildAtText(senderUserId, displayName);
          atWithdrawContent =  mContext.getString(R.string.withdraw_txt, atWithdraw);
        }
        setText(textView, atWithdrawContent, message, dataBean,false,false);
      }
    } else {
      // The invite action shows only when the operation type equals MSG_INVITE_TYPE and the invite
      // is not yet revoked.
      boolean isInvite = !dataBean.isInviteRevoked() && UIConfigs.MSG_INVITE_TYPE.equals(dataBean.getOperationType());
      setText(textView,message.getText(),message, dataBean, isInvite, false);
    }
  }


  /**
   * The callbacks call the mOnMsgWithdrawCheckListener field, not the listener passed to showText;
   * onEdit passes the parsed bean's content.
   */
  private void setText(TextView textView,String content,MESSAGE message,SystemDataBean dataBean,boolean isInvite,boolean isEdit){
    TextViewUtils.setSystemOpText(textView, content, isInvite, isEdit, mOnAtInfoClickListener, new OnInviteRevokeListener() {
      @Override public void onInviteRevoke() {
        if (mOnMsgWithdrawCheckListener != null) {
          mOnMsgWithdrawCheckListener.onInviteWithdraw(message);
        }
      }

      @Override public void onEdit() {
        if (mOnMsgWithdrawCheckListener != null) {
          mOnMsgWithdrawCheckListener.onMsgWithdrawEdit(dataBean.getContent());
        }
      }
    });
  }
  public interface OnInviteRevokeListener {
    void onInviteRevoke();
    void onEdit();
  }

  @Override
  public void applyStyle(MessageListStyle style) {

  }

}
