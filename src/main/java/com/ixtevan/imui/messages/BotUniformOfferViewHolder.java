/*
 * Binds a bot message whose data string carries an offer. It sets the pin text, loads the
 * conversation image (or the sender's avatar when that is empty) into the round icon, then parses
 * the data string into a DataBean of OfferDetail for the offer view. Clicks and long clicks on the
 * offer view go to the base holder's message listeners, together with the current adapter
 * position.
 */
package com.ixtevan.imui.messages;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.ixtevan.imui.R;
import com.ixtevan.imui.messages.view.OfferView;
import com.ixtevan.imui.view.CircleImageView;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import java.lang.reflect.Type;

public class BotUniformOfferViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {

    private CircleImageView senderIconIv;
    private OfferView  offerContentView;

    public BotUniformOfferViewHolder(View itemView, boolean isSender) {
        super(itemView);
        offerContentView = itemView.findViewById(R.id.offer_content_rl);
        senderIconIv = itemView.findViewById(R.id.sender_iv);
        mItemMainView = itemView.findViewById(R.id.ll_item_main);
    }

    @Override
    public void onBind(final MESSAGE message) {
        setPinText(message);
        // Example: an empty conversation image with avatar path p loads p; a failed load shows the
        // default head icon.
        String conversationImage=message.getConversationImage();
        String path=conversationImage;
        if (TextUtils.isEmpty(conversationImage)){
            path=message.getSenderAvatarFilePath();
        }
        Glide.with(mContext)
                .load(path)
                .error(R.drawable.aurora_headicon_default)
                .into(senderIconIv);

        // The anonymous TypeToken subclass keeps the OfferDetail type argument at runtime, which
        // Gson needs to build the nested generic bean; a plain class literal would lose it.
        Type type = new TypeToken<Msg.DataBean<Msg.OfferDetail>>(){}.getType();
        Msg.DataBean<Msg.OfferDetail> details = GsonUtils.fromJson(message.getDataString(),type);
        // When parsing gives null, the offer view is hidden and its listeners are cleared, so
        // nothing from an earlier bind of this recycled view remains.
        if (details != null) {
            offerContentView.bindUniformData(details);
            offerContentView.setVisibility(View.VISIBLE);
            offerContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener field is read when the click happens, not at bind time, so a
                    // listener set after binding is still reached.
                    if (mMsgClickListener != null) {
                        mMsgClickListener
                                .onMessageClick(message, getAdapterPosition());
                    }
                }
            });
            offerContentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mMsgLongClickListener != null) {
                        mMsgLongClickListener
                                .onMessageLongClick(v, message, getAdapterPosition());
                    }
                    // Returning true consumes the long press even when no listener is set, so no
                    // plain click follows it.
                    return true;
                }
            });
        } else {
            offerContentView.setVisibility(View.GONE);
            offerContentView.setOnClickListener(null);
            offerContentView.setOnLongClickListener(null);
        }


    }

    @Override
    public void applyStyle(MessageListStyle style) {

    }
}
