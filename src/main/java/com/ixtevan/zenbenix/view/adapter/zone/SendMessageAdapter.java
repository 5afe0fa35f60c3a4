/*
 * Renders a photo grid of image paths, where the entry "addImage" becomes an add tile instead of a
 * picture. Each tile's height is a quarter of the screen width minus 64dp. Tapping the add tile
 * asks the hosting SendMessageActivity to show its bottom dialog. Tapping a photo opens
 * SendPhotoViewActivity with the list of real paths and the tapped position.
 */
package com.ixtevan.zenbenix.view.adapter.zone;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.view.activity.zone.SendMessageActivity;
import com.ixtevan.zenbenix.view.activity.zone.SendPhotoViewActivity;

import java.util.ArrayList;

public class SendMessageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private ArrayList<String> datas;
    private Context context;
    private final String ADD_IMAGE = "addImage";

    public SendMessageAdapter(Context context, ArrayList<String> data) {
        super(R.layout.grid_item_photo, data);
        this.context = context;
        this.datas = data;
    }

    @Override
    protected void convert(final BaseViewHolder holder, String s) {


        ImageView iv = holder.getView(R.id.iv);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv.getLayoutParams();
        // Only the height is set; e.g. if dip2px(64) gives 192 on a 1080px-wide screen, the height
        // is (1080 - 192) / 4 = 222px.
        layoutParams.height = (ScreenUtil.getScreenWidth() - ScreenUtil.instance(context).dip2px(64)) / 4;
        iv.setLayoutParams(layoutParams);
        if (s.equals(ADD_IMAGE)) {
            // When the add entry is the only one, the list holds no photos yet, so the camera icon
            // shows; otherwise the add-photo icon does.
            int resid = datas.size() == 1 ? R.drawable.discovery_icon_circle_camera : R.drawable.discovery_icon_circle_photo_add;
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.tt_default_album_grid_image);
            Glide.with(context).asBitmap().load(resid).apply(options).into(iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The instanceof check keeps the tap a no-op when the adapter is hosted by any
                    // other context.
                    if (context instanceof SendMessageActivity) {
                        ((SendMessageActivity) context).showBottomDialog();
                    }
                }
            });
        } else {


            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.tt_default_album_grid_image);
            Glide.with(context).asBitmap().load(s).apply(options).into(iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, SendPhotoViewActivity.class);
                    ArrayList<String> path = new ArrayList<>();
                    path.addAll(datas);
                    // The add entry is removed from a copy, so datas, which the grid still
                    // displays, keeps it; remove(Object) drops only the first match.
                    if (path.contains(ADD_IMAGE)){
                        path.remove(ADD_IMAGE);
                    }
                    // getAdapterPosition is read at tap time rather than bind time, so it follows
                    // later inserts or removals.
                    intent.putExtra("index", holder.getAdapterPosition());
                    intent.putStringArrayListExtra("images", path);
                    context.startActivity(intent);
                }
            });

        }
    }
}
