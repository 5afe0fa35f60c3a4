/*
 * Binds a compact collected-file row with no avatar. It shows the file icon and name, a line
 * joining the creator name with a colored time, and the conversation header. There are two click
 * targets: the whole row reports the FILE type to the item listener, and the file area opens the
 * file detail screen directly through IMRouter.
 */
package com.ixtevan.zenbenix.view.adapter.holder;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.view.adapter.user.OnCollectItemClickListener;
import com.ixtevan.zenbenix.view.adapter.user.holder.ICollectViewHolder;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.imui.utils.TextSpan;
import com.ixtevan.imui.utils.TimeUtils;
import com.ixtevan.tt.retrofit.base.im.CollectAllBean;
import com.ixtevan.tt.retrofit.enummodel.CollectMsgType;

/**
 * 文件
 */
public class CollectFileViewHolder extends CollectBaseViewHolder implements ICollectViewHolder {
    private ImageView mImage;
    private TextView mTxtName;
    private TextView mTxtCreatorName;
    private TextView  reply_info;
    private View mFileView;

    public CollectFileViewHolder(View view, OnCollectItemClickListener mOnItemClickListener) {
        super(view, mOnItemClickListener);
        mImage = view.findViewById(R.id.image);
        mTxtName = view.findViewById(R.id.txt_name);
        mTxtCreatorName = view.findViewById(R.id.txt_creator_name);
        reply_info = view.findViewById(R.id.reply_info);
        mFileView = view.findViewById(R.id.file_lin);
    }

    @Override
    public void convert(CollectAllBean item, int position) {
        GlideUtils.loadImage(FileUtils.getFileIconUrl(item.getFile_name()), R.drawable.file_default, mImage);
        mTxtName.setText(item.getFile_name());
        // TextSpan colors the time, and TextUtils.concat keeps that span when it joins the time
        // after the creator name and two spaces.
        SpannableString string = TextSpan.buildColorText((TimeUtils.getTime(3, (long) item.getStarat() * 1000)), "#40000000");
        mTxtCreatorName.setText(TextUtils.concat(item.getCreator_name() + "  ", string));

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(item, CollectMsgType.FILE.value(), position);
            }
        });
        // A tap inside file_lin goes to this listener and not the row's, since the clickable child
        // consumes it. The detail screen gets the file id, file name, conversation id and message
        // id.
        mFileView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            IMRouter.starFileDetailForSearch(mFileView.getContext(),item.getFile_id(),item.getFile_name(),item.getConversation_id(),item.getMsg_id());
        }
    });
        showReplyInfo(item, reply_info);
    }
}
