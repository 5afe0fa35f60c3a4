/*
 * Binds a collected group announcement: the sender's avatar and name, a fixed header label, the
 * announcement text with emoji, and the time. Both the row and the content view report TXTMSG to
 * the item listener. This holder binds no reply header.
 */
package com.ixtevan.zenbenix.view.adapter.holder;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.view.adapter.user.OnCollectItemClickListener;
import com.ixtevan.zenbenix.view.adapter.user.holder.ICollectViewHolder;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.zenbenix.widget.EllipsizeTextView;
import com.ixtevan.imui.chatinput.emoji.EmojiUtils;
import com.ixtevan.imui.utils.TextSpan;
import com.ixtevan.imui.utils.TimeUtils;
import com.ixtevan.tt.retrofit.base.im.CollectAllBean;
import com.ixtevan.tt.retrofit.enummodel.CollectMsgType;

public class CollectGroupNoticeViewHolder extends CollectBaseViewHolder implements ICollectViewHolder {

    private CircleImageView mAvatar;
    private TextView mUserName;
    private TextView mTime;
    private TextView groupName;
    private EllipsizeTextView groupContent;

    public CollectGroupNoticeViewHolder(View view, OnCollectItemClickListener mOnItemClickListener) {
        super(view, mOnItemClickListener);

        mAvatar = view.findViewById(R.id.collect_avatar);
        mUserName = view.findViewById(R.id.collect_username);
        mTime = view.findViewById(R.id.collect_time);
        groupName = view.findViewById(R.id.group_name);
        groupContent = view.findViewById(R.id.group_content);

    }

    @Override
    public void convert(CollectAllBean item, int position) {
        GlideUtils.loadImage(item.getCreator_avatar(), mAvatar);
        mUserName.setText(item.getCreator_name());
        groupName.setText("群公告");
        // A null text becomes the empty string, so the span builder and the emoji call both get a
        // non-null value.
        String text = "";
        if (item.getText() != null) {
            text = item.getText();
        }
        SpannableString charSequence = TextSpan.getTextWithNoClick(text,false);

        // groupContent is filled only through this call, which receives both the raw text and the
        // span-built copy.
        EmojiUtils.setEmojiAndText(AndroidApplication.getContext(), text, charSequence, groupContent);

        // The cast to long makes the multiplication by 1000 run in long arithmetic.
        String time = TimeUtils.getTime(3, (long) item.getStarat() * 1000);
        mTime.setText(time);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(item, CollectMsgType.TXTMSG.value(), position);
            }
        });
        // The content view gets its own listener with the same type, so a tap on the text reports
        // the same event as a tap elsewhere on the row.
        groupContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(item, CollectMsgType.TXTMSG.value(), position);
            }
        });
    }
}
