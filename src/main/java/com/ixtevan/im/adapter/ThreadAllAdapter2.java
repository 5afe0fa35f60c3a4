/*
 * Binds the messages inside one thread row: the author's avatar, name, star icon, time, the
 * message body, and a background that depends on the read flag. Binding a message also sends a
 * read command through IMManager. That command uses the message's related conversation id if it
 * has one, and otherwise the conversationId set by the parent adapter. Body and row clicks go to
 * ThreadChildClick.parentClick, and avatar clicks go to avatarClick.
 */
package com.ixtevan.im.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.im.common.MsgParentViewClickDefault;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.enumdef.MsgSendStatus;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.imui.messages.msgview.MsgViewParent;
import com.ixtevan.imui.utils.TimeUtils;
import com.ixtevan.imui.view.CircleImageView;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;

import java.util.List;

//临时会话列表adapter 二级
public class ThreadAllAdapter2 extends BaseQuickAdapter<Msg, BaseViewHolder> {
    private Context mContext;
    private ThreadChildClick threadChildClick;
    /**
     * Set by the parent before binding. It is the fallback conversation for read commands and is
     * empty until set.
     */
    private String conversationId = "";

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public ThreadChildClick getThreadChildClick() {
        return threadChildClick;
    }

    public void setThreadChildClick(ThreadChildClick threadChildClick) {
        this.threadChildClick = threadChildClick;
    }

    public ThreadAllAdapter2(Context context, @Nullable List<Msg> data) {
        super(R.layout.adapter_thread_msg, data);
        this.mContext = context;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Binds one message and sends its read command each time the row is bound, including when a
     * recycled view is bound again.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final Msg item) {
        CircleImageView avatar = helper.getView(R.id.avatar);
        ImageView shoucang = helper.getView(R.id.shoucang);
        MsgViewParent msgViewParent = helper.getView(R.id.msgViewParent);
        RelativeLayout rl_parent = helper.getView(R.id.rl_parent);
        GlideUtils.loadImage(item.getCreator_avatar(), avatar);
        helper.setText(R.id.name, item.getCreator_name());
        if (item.isIs_starred()) {
            shoucang.setVisibility(View.VISIBLE);
        } else {
            shoucang.setVisibility(View.GONE);
        }
        // createat is in seconds and is scaled by 1000 to milliseconds before formatting.
        helper.setText(R.id.time, TimeUtils.getTime(3, item.getCreateat() * 1000L));
        // Marks the Msg as sent before wrapping it, so the message view draws it as delivered.
        // This changes the caller's object.
        item.setStatus(MsgSendStatus.success.value());
        msgViewParent.init(new Message(item));

        msgViewParent.setMsgViewParentClick(new MsgParentViewClickDefault(mContext) {
            @Override
            public void txtMsgSingleClick(IMessage message) {
                super.txtMsgSingleClick(message);
                // Uses the holder's position at click time, so the parent looks up the right
                // message even after the list shifts.
                threadChildClick.parentClick(helper.getAdapterPosition());
            }
        });
        // A read value above zero gives a white background. Zero or less gives the tinted colour,
        // so unread rows stand out.
        if (item.getRead() > 0) {
            rl_parent.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            rl_parent.setBackgroundColor(Color.parseColor("#1AFAAD14"));
        }
        helper.getView(R.id.rl_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                threadChildClick.parentClick(helper.getAdapterPosition());
            }
        });
        Log.e("ThreadAllAdapter2", "convert: " + helper.getAdapterPosition());

        // A related conversation id on the message takes priority over the adapter's
        // conversationId.
        if (TextUtils.isEmpty(item.getRelated_conversation_id())) {
            IMManager.sendReadMessageCmd(item.getMsg_id(), conversationId);
        } else {
            IMManager.sendReadMessageCmd(item.getMsg_id(), item.getRelated_conversation_id());
        }
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                threadChildClick.avatarClick(item.getCreator_id());
            }
        });
    }

    public interface ThreadChildClick {
        void parentClick(int position);

        void avatarClick(String uuid);
    }
}
