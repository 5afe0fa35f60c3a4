/*
 * Binds a bot message that carries project details. It sets the pin text, loads the conversation
 * image (or the sender's avatar when that is empty) into the icon, and parses the data string as a
 * DataBean of ProjectDetail for the project view. Clicks and long clicks on the project view are
 * forwarded to the shared message listeners with the adapter position.
 */
package com.ixtevan.imui.messages;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.ixtevan.imui.R;
import com.ixtevan.imui.messages.view.ProjectInfoView;
import com.ixtevan.imui.view.CircleImageView;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import java.lang.reflect.Type;

public class BotUniformProjectViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {

    private  CircleImageView senderIconIv;
    private ProjectInfoView projectInfoView;

    public BotUniformProjectViewHolder(View itemView, boolean isSender) {
        super(itemView);
        senderIconIv = itemView.findViewById(R.id.sender_iv);
        projectInfoView = itemView.findViewById(R.id.msg_main_ll);
        mItemMainView = itemView.findViewById(R.id.ll_item_main);
    }

    @Override
    public void onBind(final MESSAGE message) {
        // A null message binds nothing, so the views keep whatever an earlier bind set.
        if (message == null) return;
        setPinText(message);
        String conversationImage=message.getConversationImage();
        String path=conversationImage;
        if (TextUtils.isEmpty(conversationImage)){
            path=message.getSenderAvatarFilePath();
        }
        Glide.with(mContext)
                .load(path)
                .error(R.drawable.aurora_headicon_default)
                .into(senderIconIv);
        // The TypeToken subclass keeps ProjectDetail as the runtime type argument so Gson can
        // build the nested generic type.
        Type type = new TypeToken<Msg.DataBean<Msg.ProjectDetail>>(){}.getType();
        Msg.DataBean<Msg.ProjectDetail> details = GsonUtils.fromJson(message.getDataString(),type);
        // Unparsable data hides the project view and clears the listeners from an earlier bind
        // of this recycled holder, and returns here.
        if (details == null) {
            projectInfoView.setVisibility(View.GONE);
            projectInfoView.setOnClickListener(null);
            projectInfoView.setOnLongClickListener(null);
            return;
        }

        projectInfoView.bindUniformData(details);
        projectInfoView.setVisibility(View.VISIBLE);

        // New listeners are made on each bind because they capture this bind's message; the
        // adapter position is read only at click time.
        projectInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMsgClickListener != null) {
                    mMsgClickListener.onMessageClick(message, getAdapterPosition());
                }
            }
        });
        projectInfoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mMsgLongClickListener!= null) {
                    mMsgLongClickListener.onMessageLongClick(view, message, getAdapterPosition());
                }
                // Returning true marks the long press as handled, so the view does not also report
                // a click.
                return true;
            }
        });

    }

    @Override
    public void applyStyle(MessageListStyle style) {

    }



}
