/*
 * Binds a bot message shown as a title and detail card. The data string is parsed as a DataBean,
 * and only a parsed bean with an empty type is shown from its own fields. Anything else falls back
 * to the message's default content, with no detail and no listeners. The sender's avatar loads
 * into the head icon, and an unread message from another user is reported to the read-status
 * listener.
 */
package com.ixtevan.imui.messages;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.ixtevan.imui.R;
import com.ixtevan.imui.utils.TextViewUtils;
import com.ixtevan.imui.view.CircleImageView;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import java.lang.reflect.Type;

public class BotUniformViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {

    private TextView titleTv, detailTv;
    private CircleImageView headIv;
    private RelativeLayout mainView;

    public BotUniformViewHolder(View itemView, boolean isSender) {
        super(itemView);
        titleTv = itemView.findViewById(R.id.title_tv);
        detailTv = itemView.findViewById(R.id.detail_tv);
        headIv = itemView.findViewById(R.id.head_iv);
        mainView = itemView.findViewById(R.id.main_rl);
        mItemMainView = itemView.findViewById(R.id.ll_item_main);
    }

    @Override
    public void onBind(final MESSAGE message) {
        setPinText(message);
        Type type = new TypeToken<Msg.DataBean<Object>>() {
        }.getType();
        Msg.DataBean<Object> details = GsonUtils.fromJson(message.getDataString(), type);
        // Listeners are attached only in this branch; the other branch clears any left by an
        // earlier bind.
        if (details != null && TextUtils.isEmpty(details.getType())) {

            // A missing title shows an empty string rather than keeping the recycled view's text.
            setTextVal(titleTv, details.getTitle() != null ?
                    details.getTitle().toString() : "");

            // A null or empty detail clears detailTv.
            if (details.getDetail() != null&& !TextUtils.isEmpty(details.getDetail().toString())) {
                // Line breaks become HTML breaks before rendering; for example, a detail of a, CR
                // LF, b becomes a<br/>b.
                String html = details.getDetail().toString().replace("\r\n", "<br/>");
                // With no url, the text is rendered with true and LinkMovementMethod is installed
                // so spans in the detail respond to taps; with a url, it is rendered with false
                // and no movement method is set here.
                if (TextUtils.isEmpty(details.getUrl())) {
                    detailTv.setText(TextViewUtils.getClickableHtml(mContext, html,
                            true, mOnLinkClickListener));
                    detailTv.setMovementMethod(LinkMovementMethod.getInstance());
                }else {
                    detailTv.setText(TextViewUtils.getClickableHtml(mContext, html,
                            false, mOnLinkClickListener));
                }
            } else {
                detailTv.setText("");
            }
                mainView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mMsgClickListener != null){
                            //点击事件
                            mMsgClickListener.onMessageClick(message, getAdapterPosition());
                        }
                    }
                });
                mainView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (mMsgLongClickListener != null) {
                            mMsgLongClickListener
                                    .onMessageLongClick(v, message, getAdapterPosition());
                        }
                        return true;
                    }
                });
        } else {
            // Reached when the data string gives no bean or the bean has a non-empty type; the
            // title then shows the message's default content.
            setTextVal(titleTv, message.getDefaultContent());
            detailTv.setText("");
            mainView.setOnClickListener(null);
            mainView.setOnLongClickListener(null);

        }


        // Unlike the title and detail, the avatar is loaded whichever branch ran above.
        Glide.with(mContext).load(message.getSenderAvatarFilePath()).into(headIv);

        // A read receipt is sent only for a message with read status 0 whose sender id is
        // non-empty and differs from the current user's UUID, so the user's own messages are never
        // reported.
        if (mOnMsgReadStatusListener != null && message.getReadStatus() == 0) {
            //设置消息已读
            if (!TextUtils.isEmpty(message.getSenderUserId()) && !message.getSenderUserId().equals(IMToken.init().getUUID()))
                mOnMsgReadStatusListener.onMsgRead(message);
        }


    }


    @Override
    public void applyStyle(MessageListStyle style) {

    }
}
