/*
 * Shows image files for the file selector as a grid of square cells, with four cells across the
 * screen width, and loads each cell from its file with Glide. Selection lives in the fragment's
 * selected-file map, keyed by absolute path. Each bind copies that state into item.isChecked, the
 * check icon and the mask. Tapping the check toggles the choice through the fragment, subject to
 * its max-count test, then rebinds all rows. Tapping the image passes every file path and the
 * tapped position to the hosting SystemFileSelectorActivity to browse them at full size.
 */
package com.ixtevan.im.adapter.file_choose;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.im.activity.file.SystemFileSelectorActivity;
import com.ixtevan.im.fragment.SystemFileSelectorFragment;
import com.ixtevan.imui.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class SystemFileImagesAdapter extends BaseQuickAdapter<SystemFileSelectorFragment.FileInfoModel, BaseViewHolder> {

    /**
     * Side length of each square cell in pixels. It is computed once in the constructor and
     * applied to every bound row.
     */
    private float itemWidth;

    private SystemFileSelectorFragment fileSelectorFragment;

    public SystemFileImagesAdapter(@Nullable List<SystemFileSelectorFragment.FileInfoModel> data,
                                   SystemFileSelectorFragment fileSelectorFragment) {
        super(R.layout.layout_system_file_image_item, data);
        this.fileSelectorFragment = fileSelectorFragment;
        // Twenty dp is taken off the screen width and the rest is split four ways. For example, on
        // a 1080 px screen where dp2px returns 60, each cell is (1080 - 60) / 4 = 255 px. The
        // fragment's context is read here, so the fragment must be able to supply one at
        // construction.
        itemWidth = (ScreenUtil.getScreenWidth() - DisplayUtil.dp2px(fileSelectorFragment.getContext(),20))/4F;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SystemFileSelectorFragment.FileInfoModel item) {
        RelativeLayout relativeLayout = helper.getView(R.id.rl_square_view);
        final ImageView ivCheck = helper.getView(R.id.iv_check);
        ImageView imageView = helper.getView(R.id.imageView);
        final ImageView ivMask = helper.getView(R.id.iv_mask);
        ivMask.setVisibility(View.GONE);

        RequestOptions options = new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.bg_placeholder_gray2)
                .error(R.drawable.bg_placeholder_gray2);
        Glide.with(this.mContext)
                .load(Uri.fromFile(item.file))
                .apply(options)
                .into(imageView);

        // The fragment's map decides the checked state, and item.isChecked is overwritten on every
        // bind. The toggle below therefore always starts from the map's view of this file.
        if (fileSelectorFragment.getSelectedFileMap().containsKey(item.file.getAbsolutePath())) {
            ivCheck.setImageResource(R.drawable.icon_system_file_selector_cb_selected);
            ivMask.setVisibility(View.VISIBLE);
            item.isChecked = true;
        } else {
            ivCheck.setImageResource(R.drawable.icon_system_file_selector_cb_normal);
            ivMask.setVisibility(View.GONE);
            item.isChecked = false;
        }


        ViewGroup.LayoutParams params = relativeLayout.getLayoutParams();
        // The int cast truncates the fraction, so a width of 255.75 becomes 255 px for both sides.
        params.width = (int) itemWidth;
        params.height = (int) itemWidth;
        relativeLayout.setLayoutParams(params);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出看大图新界面
                ArrayList<String> imagesList = new ArrayList<>();
                // The paths come from the whole data list, not just this item, so the browser can
                // page through every image, starting at this row's adapter position.
                for (SystemFileSelectorFragment.FileInfoModel fileInfoModel : getData()) {
                    imagesList.add(fileInfoModel.file.getAbsolutePath());
                }
                ((SystemFileSelectorActivity)fileSelectorFragment.getActivity()).showImageFileBrowserView(imagesList, helper.getAdapterPosition());
            }
        });

        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fileSelectorFragment == null) {
                    return;
                }

                //不等于的时候，如果判断出了最多选择个数，return
                if (!item.isChecked && fileSelectorFragment.isMaxChooseCount(item.file)) {
                    return;
                }

                // This is reached when unchecking, or when checking and isMaxChooseCount returned
                // false for this file. The fragment is told the new state, and
                // notifyDataSetChanged rebinds every row, which re-reads the map.
                item.isChecked = !item.isChecked;
                fileSelectorFragment.updateOneChoose(item.isChecked, item.file);
                notifyDataSetChanged();
            }
        });

    }
}
