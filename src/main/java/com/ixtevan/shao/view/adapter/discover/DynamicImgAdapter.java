/*
 * Recycler adapter that shows up to eight image URLs as square-ish thumbnails. Each cell's height
 * is set to a quarter of the screen width minus a fixed margin. A tap opens ViewPagerActivity with
 * the displayed URLs and the tapped position. setUrls must be called before the list is shown,
 * because the row count comes from the array.
 */
package com.ixtevan.shao.view.adapter.discover;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.ScreenUtil;
import com.ixtevan.shao.view.activity.zone.ViewPagerActivity;

import java.util.ArrayList;

/**
 * 动态图片
 */

public class DynamicImgAdapter extends RecyclerView.Adapter<DynamicImgAdapter.DynamicImgHolder> {
    private Context context;
    /**
     * Source of the images; null means no rows, and only the first eight entries are ever shown.
     */
    private String[] urls;

    public DynamicImgAdapter(Context context) {
        this.context = context;
    }

    public void setUrls(String[] urls) {
        this.urls = urls;
    }

    @Override
    public DynamicImgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DynamicImgHolder holder = new DynamicImgHolder(LayoutInflater.from(context)
                .inflate(R.layout.adapter_dynamic_imgs, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(DynamicImgHolder holder, final int position) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.img.getLayoutParams();
        // For example, if the screen width is 1080 and dip2px(64) returns 192, then each image is
        // (1080 - 192) / 4 = 222 pixels tall. Integer division drops any remainder.
        layoutParams.height = (ScreenUtil.getScreenWidth() - ScreenUtil.instance(context).dip2px(64))/4;
        holder.img.setLayoutParams(layoutParams);

        GlideUtils.loadImage(urls[position], holder.img);
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> strings = new ArrayList<>();
                // Copies only the shown URLs, at most eight, so the index passed along always
                // falls within the list the viewer receives.
                for (int i = 0; i < getItemCount(); i++) {
                    strings.add(urls[i]);
                }
                Intent intent = new Intent(context, ViewPagerActivity.class);
                // position is final and captured here, so each cell's listener passes its own
                // index.
                intent.putExtra("index", position);
                intent.putStringArrayListExtra("images", strings);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Returns 0 for a null array, 8 when there are more than eight URLs, and the array length
     * otherwise.
     */
    @Override
    public int getItemCount() {
        int size = 0;
        if (urls != null) {
            if (urls.length > 8) {
                size = 8;
            } else if (urls != null) {
                size = urls.length;
            }
        }
        return size;
    }

    class DynamicImgHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_dynamic_imgs_img)
        ImageView img;

        public DynamicImgHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
