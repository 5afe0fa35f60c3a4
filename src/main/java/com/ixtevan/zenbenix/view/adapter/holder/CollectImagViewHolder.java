/*
 * Binds a collected image row: the sender's avatar, name and time, the thumbnail, and the
 * conversation header. A tap on the row reports IMAGEMSG to the item listener. A tap on the
 * thumbnail opens a photo preview instead.
 */
package com.ixtevan.zenbenix.view.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.view.adapter.user.OnCollectItemClickListener;
import com.ixtevan.zenbenix.view.adapter.user.holder.ICollectViewHolder;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.imui.utils.TimeUtils;
import com.ixtevan.tt.retrofit.base.im.CollectAllBean;
import com.ixtevan.tt.retrofit.enummodel.CollectMsgType;

import java.util.ArrayList;

/**
 * 图片
 */
public class CollectImagViewHolder extends CollectBaseViewHolder implements ICollectViewHolder {

    private CircleImageView mAvatar;
    private TextView mUserName;
    private TextView mTime;
    private ImageView mImg;
    private TextView  reply_info;

    public CollectImagViewHolder(View view, OnCollectItemClickListener mOnItemClickListener) {
        super(view, mOnItemClickListener);

        mAvatar =  view.findViewById(R.id.collect_avatar);
        mUserName =  view.findViewById(R.id.collect_username);
        mTime =  view.findViewById(R.id.collect_time);
        mImg = view.findViewById(R.id.tv_img);
        reply_info =  view.findViewById(R.id.reply_info);
    }

    @Override
    public void convert(CollectAllBean item, int position) {
        GlideUtils.loadImage(item.getCreator_avatar(), mAvatar);
        mUserName.setText(item.getCreator_name());
        String time = TimeUtils.getTime(3, (long) item.getStarat() * 1000);
        mTime.setText(time);
        // The same thumbnail URL is used for the list image and, on tap, as the only preview
        // image.
        GlideUtils.loadImage(item.getThumbnail_url(), mImg);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(item, CollectMsgType.IMAGEMSG.value(), position);
            }
        });

        mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no thumbnail URL the tap does nothing. The image view still holds this
                // listener, so those taps do not reach the row listener either.
                if(!TextUtils.isEmpty(item.getThumbnail_url())){
                    ArrayList<String> imagUrl = new ArrayList<>();
                    imagUrl.add(item.getThumbnail_url());
                    // The list holds one URL, so start index 0 is its only entry; the tapped view
                    // v is passed along too.
                    IMRouter.startPhotoPre(mImg.getContext(), 0, imagUrl, false,v);
                }
            }
        });

        showReplyInfo(item, reply_info);
    }
}
