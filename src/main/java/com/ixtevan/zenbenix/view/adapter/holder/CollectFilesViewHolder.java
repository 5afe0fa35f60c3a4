/*
 * Binds a collected row whose body is a full message drawn by MsgViewParent. The body sits under
 * the sender's avatar, name and time and above the conversation header. Row taps report the
 * FILEMSG type to the item listener.
 */
package com.ixtevan.zenbenix.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.view.adapter.user.OnCollectItemClickListener;
import com.ixtevan.zenbenix.view.adapter.user.holder.ICollectViewHolder;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.im.common.MsgParentViewClickDefault;
import com.ixtevan.imui.messages.msgview.MsgViewParent;
import com.ixtevan.imui.utils.TimeUtils;
import com.ixtevan.tt.retrofit.base.im.CollectAllBean;
import com.ixtevan.tt.retrofit.enummodel.CollectMsgType;

/**
 * 文件列表样式
 */
public class CollectFilesViewHolder extends CollectBaseViewHolder implements ICollectViewHolder {

    private CircleImageView mAvatar;
    private TextView mUserName;
    private TextView mTime;
    private TextView reply_info;
    private MsgViewParent msg_view_message;

    public CollectFilesViewHolder(View view, OnCollectItemClickListener mOnItemClickListener) {
        super(view, mOnItemClickListener);

        mAvatar =  view.findViewById(R.id.collect_avatar);
        mUserName =  view.findViewById(R.id.collect_username);
        mTime =  view.findViewById(R.id.collect_time);
        reply_info =  view.findViewById(R.id.reply_info);
        msg_view_message = view.findViewById(R.id.msg_view_message);
    }

    @Override
    public void convert(CollectAllBean item, int position) {
        GlideUtils.loadImage(item.getCreator_avatar(), mAvatar);
        mUserName.setText(item.getCreator_name());
        // Widened to long before the multiplication by 1000, so the product is computed without
        // int overflow.
        String time = TimeUtils.getTime(3, (long) item.getStarat() * 1000);
        mTime.setText(time);
        // init receives the whole message object. The click handler is attached after it on every
        // bind and is built from the message view's own context.
        msg_view_message.init(item.getMessage());
        msg_view_message.setMsgViewParentClick(new MsgParentViewClickDefault(msg_view_message.getContext()));
        // Each bind replaces the row listener, so a tap carries the item and position bound most
        // recently.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(item, CollectMsgType.FILEMSG.value(), position);
            }
        });
        showReplyInfo(item, reply_info);
    }
}
