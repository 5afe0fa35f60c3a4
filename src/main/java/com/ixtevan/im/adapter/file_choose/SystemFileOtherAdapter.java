/*
 * Lists non-image files for the file selector. When type is 0, each row shows a Glide thumbnail of
 * the file; any other type shows the icon that FileIconProvideDefault picks for it. Rows show the
 * file name, formatted size and last-modified text. A time header appears only when that text
 * differs from the previous row's, which groups consecutive files that share it. Selection comes
 * from the fragment's selected-file map, keyed by absolute path. Tapping the row toggles selection
 * through the fragment within its max-count limit, while the left area's listener opens the file
 * in another app.
 */
package com.ixtevan.im.adapter.file_choose;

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
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.FileSizeUtil;
import com.ixtevan.zenbenix.utils.FileUtil;
import com.ixtevan.im.fragment.SystemFileSelectorFragment;

import java.util.List;

public class SystemFileOtherAdapter extends BaseQuickAdapter<SystemFileSelectorFragment.FileInfoModel, BaseViewHolder> {

    private int type;
    private SystemFileSelectorFragment fileSelectorFragment;
    private FileIconProvide fileIconProvideDefault = new FileIconProvideDefault();
    /**
     * Holds the list given to the constructor. It is used to fetch the previous row's file when
     * deciding whether to show the time header.
     */
    private List<SystemFileSelectorFragment.FileInfoModel> data;

    public SystemFileOtherAdapter(@Nullable List<SystemFileSelectorFragment.FileInfoModel> data, int type,
                                  SystemFileSelectorFragment fileSelectorFragment) {
        super(R.layout.layout_system_file_other_item, data);
        this.type = type;
        this.data = data;
        this.fileSelectorFragment = fileSelectorFragment;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SystemFileSelectorFragment.FileInfoModel item) {

        final ImageView ivOtherView = helper.getView(R.id.iv_other_show);
        final ImageView ivVideoView = helper.getView(com.ixtevan.imsdk.R.id.iv_video_show);

        final RelativeLayout viewLeft = helper.getView(R.id.rl_left);
        final ImageView ivCheck = helper.getView(R.id.iv_check);
        final TextView tvTitle = helper.getView(com.ixtevan.imsdk.R.id.tv_title);
        final TextView tvSize = helper.getView(R.id.tv_size);
        final TextView tvDate = helper.getView(R.id.tv_date);
        final RelativeLayout rl_root = helper.getView(com.ixtevan.imui.R.id.rl_root);


        final TextView tvTimeLine = helper.getView(R.id.tv_time_line);
        tvTimeLine.setVisibility(View.GONE);

        // Both previews are hidden first, so a reused row shows only the one chosen by type below.
        ivOtherView.setVisibility(View.GONE);
        ivVideoView.setVisibility(View.GONE);
        // type 0 shows a video thumbnail, other types show a file-type icon
        if (type == 0) {
            ivVideoView.setVisibility(View.VISIBLE);

            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.bg_placeholder_gray2)
                    .error(R.drawable.bg_placeholder_gray2);
            Glide.with(this.mContext)
                    .load(Uri.fromFile(item.file))
                    .apply(options)
                    .into(ivVideoView);
        } else {
            ivOtherView.setVisibility(View.VISIBLE);
            ivOtherView.setImageResource(fileIconProvideDefault.getFileDrawableResId(mContext, item.file));
        }


        // Unlike the image grid, a selected row is shown only by making the check icon visible.
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift.
        if (fileSelectorFragment.getSelectedFileMap().containsKey(item.file.getAbsolutePath())) {
            ivCheck.setVisibility(View.VISIBLE);
            item.isChecked = true;
        } else {
            ivCheck.setVisibility(View.INVISIBLE);
            item.isChecked = false;
        }

        tvTitle.setText(item.file.getName());

        tvSize.setText(FileSizeUtil.FormetFileSize(item.file.length()));
        // The same text is used for the date field, the header and the comparison with the
        // previous row. How finely getFileLastModifiedTime formats the time therefore decides how
        // rows group.
        String lastTime = FileUtil.getFileLastModifiedTime(item.file, null);

        tvDate.setText(lastTime);
        tvTimeLine.setText(lastTime);


        int index = helper.getAdapterPosition();
        // For example, rows whose times read A, A, B show headers at rows 0 and 2 only, because
        // row 1 matches row 0.
        if (index == 0) {
            tvTimeLine.setVisibility(View.VISIBLE);
        } else {
            // The previous row's time is recomputed from its file instead of being cached, so each
            // bind after the first row does a second lookup. The equals call needs the returned
            // text to be non-null.
            String beforeTime = FileUtil.getFileLastModifiedTime(data.get(index - 1).file, null);
            if (!beforeTime.equals(lastTime)) {
                tvTimeLine.setVisibility(View.VISIBLE);
            } else {
                tvTimeLine.setVisibility(View.GONE);
            }
        }


        //默认使用系统应用打开
        viewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file's absolute path and a fixed provider authority name are passed to
                // CallOtherOpenFileUtils.openFile, which does the opening.
                CallOtherOpenFileUtils.openFile(mContext, item.file.getAbsolutePath(), "com.ixtevan.im.utils.MyFileProvider");
            }
        });

        // Taps on the row toggle selection. Taps consumed by the left area's own listener open the
        // file instead.
        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (fileSelectorFragment == null) {
                    return;
                }

                //不等于的时候，如果判断出了最多选择个数，return
                if (!item.isChecked && fileSelectorFragment.isMaxChooseCount(item.file)) {
                    return;
                }

                // This follows the same rule as the image grid: unchecking always proceeds, and
                // checking proceeds only when isMaxChooseCount returns false. notifyDataSetChanged
                // then rebinds every row, recomputing the check icons and headers.
                item.isChecked = !item.isChecked;
                fileSelectorFragment.updateOneChoose(item.isChecked, item.file);
                notifyDataSetChanged();
            }
        });


    }
}
