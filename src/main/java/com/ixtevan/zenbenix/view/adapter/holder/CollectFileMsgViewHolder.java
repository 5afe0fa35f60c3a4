/*
 * Binds a collected file message row. The top shows the sender's avatar, name and time. Below them
 * is a file card with an icon chosen from the file name, the file name and the formatted size. An
 * optional text block and the conversation header from showReplyInfo follow. convert runs on every
 * bind of the recycled holder, so each view is overwritten or reset there.
 */
package com.ixtevan.zenbenix.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.StringUtils;
import com.ixtevan.zenbenix.view.adapter.user.OnCollectItemClickListener;
import com.ixtevan.zenbenix.view.adapter.user.holder.ICollectViewHolder;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.imui.utils.ByteToKB;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.imui.utils.TimeUtils;
import com.ixtevan.tt.retrofit.base.im.CollectAllBean;
import com.ixtevan.tt.retrofit.enummodel.CollectMsgType;

/**
 * 文件消息
 */
public class CollectFileMsgViewHolder extends CollectBaseViewHolder implements ICollectViewHolder {

    private CircleImageView mAvatar;
    private TextView mUserName;
    private TextView mTime;
    private ImageView mImage;
    private TextView mTxtName;
    private TextView mTxtCreatorName;
    private LinearLayout mLLMsg;
    private TextView mTvMsg;
    private TextView reply_info;

    public CollectFileMsgViewHolder(View itemView, OnCollectItemClickListener onItemClickListener) {
        super(itemView, onItemClickListener);

        mAvatar = itemView.findViewById(R.id.collect_avatar);
        mUserName = itemView.findViewById(R.id.collect_username);
        mTime = itemView.findViewById(R.id.collect_time);
        mImage = itemView.findViewById(R.id.image);
        mTxtName = itemView.findViewById(R.id.txt_name);
        mTxtCreatorName = itemView.findViewById(R.id.txt_creator_name);
        mLLMsg = itemView.findViewById(R.id.ll_msg);
        mTvMsg = itemView.findViewById(R.id.tv_msg);
        reply_info = itemView.findViewById(R.id.reply_info);
    }

    @Override
    public void convert(CollectAllBean item, int position) {
        GlideUtils.loadImage(item.getCreator_avatar(), mAvatar);
        mUserName.setText(item.getCreator_name());
        // The cast makes the multiplication by 1000 happen in long arithmetic, so a large stamp
        // cannot overflow int.
        String time = TimeUtils.getTime(3, (long) item.getStarat() * 1000);
        mTime.setText(time);

        GlideUtils.loadImage(FileUtils.getFileIconUrl(item.getFile_name()), R.drawable.file_default, mImage);
        mTxtName.setText(item.getFile_name());
        // In this holder the view shows the file size as formatted by ByteToKB.getPrintSize.
        mTxtCreatorName.setText(ByteToKB.getPrintSize(item.getFile_size()));
        // An empty text hides the block and clears its text, so a recycled row never keeps text
        // from an earlier item.
        if (!StringUtils.isEmpty(item.getText())) {
            mLLMsg.setVisibility(View.VISIBLE);
            mTvMsg.setText(item.getText());
        } else {
            mLLMsg.setVisibility(View.GONE);
            mTvMsg.setText("");
        }

        // setOnClickListener replaces any previous listener, so each bind captures this item and
        // position; the tap reports FILEMSG.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(item, CollectMsgType.FILEMSG.value(), position);
            }
        });
        showReplyInfo(item, reply_info);
    }
}
