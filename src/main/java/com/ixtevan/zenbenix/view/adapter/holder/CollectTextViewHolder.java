/*
 * Binds one collected text message into a row: creator avatar, creator name, message text with
 * clickable links, formatted time and reply info. Tapping a link opens it in a web page. Tapping
 * anywhere else on the row, the message text included, reports the item to the collect listener
 * with the text message type and the bound position.
 */
package com.ixtevan.zenbenix.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.view.adapter.user.OnCollectItemClickListener;
import com.ixtevan.zenbenix.view.adapter.user.holder.ICollectViewHolder;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.imui.messages.MsgListAdapter;
import com.ixtevan.imui.utils.StringUtils;
import com.ixtevan.imui.utils.TextViewUtils;
import com.ixtevan.imui.utils.TimeUtils;
import com.ixtevan.tt.retrofit.base.im.CollectAllBean;
import com.ixtevan.tt.retrofit.enummodel.CollectMsgType;

public class CollectTextViewHolder extends CollectBaseViewHolder implements ICollectViewHolder {
	private CircleImageView mAvatar;
	private TextView        mUserName;
	private TextView        mTime;
	private TextView        mMsg;
	private TextView        reply_info;

	public CollectTextViewHolder(View inflate, OnCollectItemClickListener onCollectItemClickListener) {
		super(inflate, onCollectItemClickListener);
		mAvatar = inflate.findViewById(R.id.collect_avatar);
		mUserName = inflate.findViewById(R.id.collect_username);
		mTime = inflate.findViewById(R.id.collect_time);
		mMsg = inflate.findViewById(R.id.tv_msg);
		reply_info = inflate.findViewById(R.id.reply_info);

	}

	@Override
	public void convert(CollectAllBean ba, int position) {
		GlideUtils.loadImage(ba.getCreator_avatar(), mAvatar);
		setTextVal(mUserName, ba.getCreator_name());
		// A null text falls back to an empty string, so the line-break replacement and the text
		// setter never receive null.
		String msg = "";
		if (ba.getText() != null) {
			msg = ba.getText();
		}
		String showMsg = StringUtils.replaceLineBreak(msg, true);
		TextViewUtils.setTextNoAtColor(mMsg.getContext(), mMsg, showMsg, new MsgListAdapter.OnLinkClickListener() {
			@Override
			public void onLinkClick(String link, int position) {
				IMRouter.startCommonWebActivity(mMsg.getContext(), link);
			}
		});
		mMsg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The message text takes its own taps for link handling, so this forwards a plain
				// tap to the row's click listener set below, and both paths report the item the
				// same way.
				itemView.performClick();
			}
		});
		// The 1000L literal makes the product a long, so the stored value is scaled by 1000
		// without int overflow before it is formatted.
		String time = TimeUtils.getTime(3, ba.getStarat() * 1000L);
		mTime.setText(time);
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The item and position are captured when the row is bound; each rebind replaces
				// this listener with one for the new item.
				mOnItemClickListener.onItemClick(ba, CollectMsgType.TXTMSG.value(), position);
			}
		});
		showReplyInfo(ba, reply_info);
	}
}
