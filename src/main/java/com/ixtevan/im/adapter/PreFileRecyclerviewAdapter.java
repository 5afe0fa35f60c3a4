/*
 * Binds file preview pages: a deleted file shows a placeholder with its type icon, its name and
 * who deleted it when, while any other file shows a zoomable PhotoView that loads a thumbnail and
 * the full image. Photo taps report the page position to an optional listener.
 */
package com.ixtevan.im.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.tt.retrofit.base.im.FilePreBean;

import java.util.ArrayList;
import java.util.List;

public class PreFileRecyclerviewAdapter extends BaseQuickAdapter<FilePreBean.PreBean,BaseViewHolder> {
    private Context mContext;
    private ArrayList<FilePreBean.PreBean> mList;
    /**
     * Optional; when null, photo taps are ignored.
     */
    private AdaperItemClick adaperItemClick;

    public void setAdaperItemClick(AdaperItemClick adaperItemClick) {
        this.adaperItemClick = adaperItemClick;
    }

    public PreFileRecyclerviewAdapter(Context context, @Nullable List<FilePreBean.PreBean> data) {
        super(R.layout.item_filepreviewpager, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FilePreBean.PreBean item) {
        PhotoView photoView = helper.getView(R.id.photo_imageview);
        FrameLayout frameEmpty =helper.getView(R.id.frame_empty);
        TextView fileName = helper.getView(R.id.file_delete_name);
        TextView fileTime = helper.getView(R.id.file_delete_time);
        ImageView fileIcon = helper.getView(R.id.file_delete_icon);
        if (item.isDelete()){
            frameEmpty.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.GONE);
            // The icon is chosen from the file name, with the default file drawable as fallback.
            GlideUtils.loadImage(FileUtils.getFileIconUrl(item.getFileDeleteDetail().getFile_name()),
                    com.ixtevan.imsdk.R.drawable.file_default,fileIcon);
            fileName.setText(item.getFileDeleteDetail().getFile_name());
            // getCreatat holds seconds, so it is multiplied by 1000L into milliseconds before
            // formatting.
            String time =DateUtil.getDateToString(Long.valueOf(item.getFileDeleteDetail().getCreatat()*1000L));
            // The message reads: creator name, "于", time, then "删除此文件".
            fileTime.setText(item.getFileDeleteDetail().getCreator_name()+"于"+time+"删除此文件");
        }else {
            frameEmpty.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);
            // The thumbnail URL and the full file URL are both handed to loadDownloadImage.
            GlideUtils.loadDownloadImage(item.getThumbUrl(),item.getFileUrl(),photoView);
            photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    if (adaperItemClick!=null){
                        // getAdapterPosition is read at tap time, so the reported position follows
                        // moves made since the bind.
                        adaperItemClick.itemClick(helper.getAdapterPosition());
                    }
                }
            });
        }

    }

    public interface AdaperItemClick{
        void itemClick(int position);
    }
}
