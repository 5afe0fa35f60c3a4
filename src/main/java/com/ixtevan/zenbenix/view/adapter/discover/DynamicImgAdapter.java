/*
 * Shows up to eight image URLs as thumbnails and opens ViewPagerActivity when one is tapped.
 * setUrls supplies the array, and getItemCount then bounds the positions that onBindViewHolder
 * reads. Each bind sizes the thumbnail height from the screen width and loads the URL through
 * GlideUtils. It also attaches a click handler that passes the shown URLs and the tapped index to
 * the viewer.
 */
package com.ixtevan.zenbenix.view.adapter.discover;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.view.activity.zone.ViewPagerActivity;

import java.util.ArrayList;

public class DynamicImgAdapter extends RecyclerView.Adapter<DynamicImgAdapter.DynamicImgHolder> {

    private Context context;

    private String[] urls;

    public DynamicImgAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only stores the array and redraws nothing, so the caller must trigger a refresh if the
     * adapter is already attached.
     */
    public void setUrls(String[] urls) {
        this.urls = urls;
    }

    @Override
    public DynamicImgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DynamicImgHolder viewHolder = new DynamicImgHolder(LayoutInflater.from(context).inflate(R.layout.adapter_dynamic_imgs,parent,false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(DynamicImgHolder holder, final int position) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.img.getLayoutParams();
        int screenWidth = ScreenUtil.getScreenWidth();
        ScreenUtil.instance(context);
        // Height is the screen width minus 64dp, divided by four. For example, a 1080px screen at
        // density 3 gives (1080 - 192) / 4 = 222px. The cast above requires the image's params to
        // be RelativeLayout params.
        layoutParams.height = (screenWidth-ScreenUtil.dip2px(64))/4;
        holder.img.setLayoutParams(layoutParams);

        GlideUtils.loadImage(urls[position],holder.img);
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> urlsList = new ArrayList<>();
                // Copies only the first getItemCount() URLs. With twelve URLs the viewer gets the
                // eight shown ones, and the tapped position stays a valid index into that list.
                for (int i=0;i<getItemCount();i++){
                    urlsList.add(urls[i]);
                }
                Intent intent = new Intent(context, ViewPagerActivity.class);
                // position is captured as final at bind time. The activity receives it under the
                // key "index" and the URL list under "images".
                intent.putExtra("index", position);
                intent.putStringArrayListExtra("images", urlsList);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A missing array yields zero items, and more than eight URLs are clamped to eight.
        // Otherwise the full length is used.
        if (urls == null) {
            return 0;
        } else if (urls.length > 8){
            return 8;
        } else {
            return urls != null ? urls.length:0;
        }
    }

    class DynamicImgHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.adapter_dynamic_imgs_img)
        ImageView img;
        public DynamicImgHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
