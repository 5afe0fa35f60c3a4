/*
 * Binds each file entry of a multi-file message to a history-file row: a preview image, the file
 * name, a readable size, a formatted creation time and a check mark for selected entries. It
 * decides whether an entry is an image by mapping its file-type suffix through FileUtils to a
 * message section type and comparing that type's value with the image type's value. The same Glide
 * options, including the placeholder and error drawable, apply to both image sources.
 */
package com.ixtevan.im.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.imsdk.enumdef.MsgSectionType;
import com.ixtevan.imui.utils.ByteToKB;
import com.ixtevan.imui.utils.DateUtil;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;

import java.util.List;

public class FileAdapter extends BaseQuickAdapter<Msg.MultiFileBean, BaseViewHolder> {

    public FileAdapter(@Nullable List<Msg.MultiFileBean> data) {
        super(R.layout.adapter_history_file, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Msg.MultiFileBean item) {
        ImageView ivShow = helper.getView(R.id.iv_show);
        ImageView ivCheck = helper.getView(R.id.iv_check);
        TextView tvTitle = helper.getView(com.ixtevan.imsdk.R.id.tv_title);
        TextView tvSize = helper.getView(R.id.tv_size);
        TextView tvDate = helper.getView(R.id.tv_date);
        //显示图片
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .placeholder(com.ixtevan.imsdk.R.drawable.file_default)
                .centerCrop()
                .error(com.ixtevan.imsdk.R.drawable.file_default);
        // Only entries whose suffix maps to the image section type load their own thumbnail. Every
        // other file loads an icon URL that FileUtils picks from the file name, so a broken or
        // missing icon falls back to the shared default drawable.
        if (MsgSectionType.image.value().equals(FileUtils.getFileTypeBySuffix(item.getFile_type()).value())) {
            Glide.with(mContext)
                    .load(item.getThumbnail())
                    .apply(options)
                    .into(ivShow);
        } else {
            Glide.with(mContext)
                    .load(FileUtils.getFileIconUrl(item.getFile_name()))
                    .apply(options)
                    .into(ivShow);
        }
        tvTitle.setText(item.getFile_name());
        tvSize.setText(ByteToKB.getPrintSize(item.getFile_size()));
        tvDate.setText(DateUtil.getFavoriteTime(item.getCreatat()));

        // INVISIBLE rather than GONE keeps the check mark's space reserved, so the row does not
        // reflow when selection toggles.
        if (item.isSelected()) {
            ivCheck.setVisibility(View.VISIBLE);
        } else {
            ivCheck.setVisibility(View.INVISIBLE);
        }
    }
}
