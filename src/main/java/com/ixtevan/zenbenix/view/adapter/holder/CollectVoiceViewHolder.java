/*
 * Fills one list row for a collected voice message: the creator's avatar and name, the collect
 * time, the message view and the reply info through showReplyInfo. A tap on the row reports the
 * item to the listener with the voice message type and its position. Each call to convert replaces
 * the row listener, so a reused holder reports the item it was last bound to.
 */
package com.ixtevan.zenbenix.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.view.adapter.user.OnCollectItemClickListener;
import com.ixtevan.zenbenix.view.adapter.user.holder.ICollectViewHolder;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.imui.messages.msgview.MsgViewParent;
import com.ixtevan.imui.utils.TimeUtils;
import com.ixtevan.tt.retrofit.base.im.CollectAllBean;
import com.ixtevan.tt.retrofit.enummodel.CollectMsgType;

public class CollectVoiceViewHolder extends CollectBaseViewHolder implements ICollectViewHolder {
	private CircleImageView mAvatar;
	private TextView        mUserName;
	private TextView        mTime;
	private MsgViewParent mMsgView;
	private TextView        reply_info;

	public CollectVoiceViewHolder(View inflate, OnCollectItemClickListener onCollectItemClickListener) {
		super(inflate, onCollectItemClickListener);
		mAvatar = inflate.findViewById(R.id.collect_avatar);
		mUserName = inflate.findViewById(R.id.collect_username);
		mTime = inflate.findViewById(R.id.collect_time);
		reply_info = inflate.findViewById(R.id.reply_info);
		mMsgView = inflate.findViewById(R.id.msg_view_message);
	}

	@Override
	public void convert(CollectAllBean ba, int position) {
		GlideUtils.loadImage(ba.getCreator_avatar() , mAvatar);
		mUserName.setText(ba.getCreator_name());
		// The start time is in seconds. It is multiplied by 1000L in long arithmetic to get
		// milliseconds for TimeUtils.getTime.
		String time = TimeUtils.getTime(3, ba.getStarat() * 1000L);
		mTime.setText(time);
		// The whole message object goes to the message view's init, which renders the voice
		// content.
		mMsgView.init(ba.getMessage());
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ba and position are the values captured at bind time.
				mOnItemClickListener.onItemClick(ba, CollectMsgType.VOICE.value(), position);
			}
		});
		showReplyInfo(ba, reply_info);
	}
}
