/*
 * Lists local files for multi-selection, tracked in selectedFileMap keyed by absolute path. Each
 * row shows a thumbnail or type icon, the name, size and modified time, and a check mark when
 * selected. Tapping a row toggles its selection, rebinds all rows and posts the new count on RxBus
 * as "FILE_SELETE_CANCEL". A file can be added only while the owning FileForTencentFragment
 * reports the limit is not reached. Tapping the icon opens the file in another app through the
 * given FileProvider authority.
 */
package com.ixtevan.im.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetra.dfileselector.provide.icon.FileIconProvide;
import com.fendetra.dfileselector.provide.icon.FileIconProvideDefault;
import com.fendetra.dfileselector.util.CallOtherOpenFileUtils;
import com.fendetra.dfileselector.util.FileUtils;
import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.FileSizeUtil;
import com.ixtevan.zenbenix.utils.FileUtil;
import com.ixtevan.im.fragment.FileForTencentFragment;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalFileTencentAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    private FileIconProvide fileIconProvideDefault = new FileIconProvideDefault();
    /**
     * Keyed by absolute path, so the same file reached through different File objects counts as
     * one selection.
     */
    private Map<String, File> selectedFileMap = new HashMap<>();

    /**
     * Returns the live map rather than a copy, so callers see later toggles until
     * cleanSelectedDatas replaces it.
     */
    public Map<String, File> getSelectedDatas() {
        return selectedFileMap;
    }

    /**
     * Assigns a fresh map after clearing, so a map obtained earlier from getSelectedDatas ends up
     * empty and is no longer the one being updated.
     */
    public void cleanSelectedDatas() {
        selectedFileMap.clear();
        selectedFileMap = new HashMap<>();
        notifyDataSetChanged();
    }

    private FileForTencentFragment fileForTencentFragment;

    public LocalFileTencentAdapter(@Nullable List<File> data, FileForTencentFragment fileForTencentFragment) {
        super(R.layout.layout_system_file_other_item, data);
        this.fileForTencentFragment = fileForTencentFragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, File item) {
        ImageView ivOtherShow = helper.getView(R.id.iv_other_show);
        ImageView ivVideoShow = helper.getView(com.ixtevan.imsdk.R.id.iv_video_show);
        ImageView ivCheck = helper.getView(R.id.iv_check);
        TextView tvTitle = helper.getView(com.ixtevan.imsdk.R.id.tv_title);
        TextView tvSize = helper.getView(R.id.tv_size);
        TextView tvDate = helper.getView(R.id.tv_date);
        RelativeLayout rlRoot = helper.getView(com.ixtevan.imui.R.id.rl_root);
        TextView tvTimeLine = helper.getView(R.id.tv_time_line);

        // The time-line header and video overlay are hidden on every bind; this adapter always
        // shows the plain icon view.
        tvTimeLine.setVisibility(View.GONE);

        ivVideoShow.setVisibility(View.GONE);
        ivOtherShow.setVisibility(View.VISIBLE);

        // Files that the icon provider maps to the png or mp4 drawable get a Glide thumbnail
        // loaded from the file itself. The suffix chooses the placeholder and error drawable: png,
        // jpg or jpeg use the png icon, and anything else uses the mp4 icon. For example,
        // "photo.jpeg" loads with the png icon as its placeholder.
        if (R.drawable.dfileselector_file_type_png == fileIconProvideDefault.getFileDrawableResId(mContext, item) || R.drawable.dfileselector_file_type_mp4 == fileIconProvideDefault.getFileDrawableResId(mContext, item)) {
            String fileSuffix = FileUtils.getFileSuffixWithOutPoint(item);
            int fileDrawableResId = R.drawable.dfileselector_file_type_mp4;
            if (fileSuffix.contains("png") || fileSuffix.contains("jpg") || fileSuffix.contains("jpeg")) {
                fileDrawableResId = R.drawable.dfileselector_file_type_png;
            }
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()     //剧中并且裁剪。
                    .placeholder(fileDrawableResId)    //设置加载中要显示的图片
                    .error(fileDrawableResId);        //显示错误图片
            Glide.with(mContext).load(Uri.fromFile(item)).apply(requestOptions).into(ivOtherShow);
        } else {
            ivOtherShow.setImageResource(fileIconProvideDefault.getFileDrawableResId(mContext, item));
        }

        if (selectedFileMap.containsKey(item.getAbsolutePath())) {
            ivCheck.setVisibility(View.VISIBLE);
        } else {
            ivCheck.setVisibility(View.INVISIBLE);
        }

        tvTitle.setText(item.getName());
        tvSize.setText(FileSizeUtil.FormetFileSize(item.length()));
        tvDate.setText(FileUtil.getFileLastModifiedTime(item, null));

        rlRoot.setOnClickListener(view -> {
            // Removing is always allowed; adding requires isMaxChooseCount to return false. The
            // whole list is rebound because the selection map drives every row's check mark.
            if (selectedFileMap.containsKey(item.getAbsolutePath()) || !isMaxChooseCount(item)) {
                if (!selectedFileMap.containsKey(item.getAbsolutePath())) {
                    selectedFileMap.put(item.getAbsolutePath(), item);
                } else {
                    selectedFileMap.remove(item.getAbsolutePath());
                }
                notifyDataSetChanged();
                RxBus.get().post("FILE_SELETE_CANCEL", selectedFileMap.size());
            }
        });

        ivOtherShow.setOnClickListener(v -> {
            if (item.isFile()) {
                // Only regular files are opened; taps on directories do nothing.
                CallOtherOpenFileUtils.openFile(mContext, item.getAbsolutePath(), "com.ixtevan.im.utils.MyFileProvider");
            }
        });
    }

    /**
     * 是否超过最大选择数量
     */
    private boolean isMaxChooseCount(File file) {
        // Delegates the limit check to the fragment, passing the candidate file.
        return fileForTencentFragment.isMaxSelectedCount(file);
    }
}
