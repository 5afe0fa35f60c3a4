/*
 * Shows chosen photos as a four-column grid, where an "addImage" entry in the list marks the add
 * tile. Each cell's height is set from the screen width. The marker cell shows a camera icon when
 * it is the only entry and an add icon otherwise, and a tap asks the hosting send activity for its
 * picker dialog. A photo cell opens a full-screen preview of the list without the marker.
 */
package com.ixtevan.shao.view.adapter.zone;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ScreenUtil;
import com.ixtevan.shao.view.activity.zone.SendMessageActivity;
import com.ixtevan.shao.view.activity.zone.SendPhotoViewActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class SendMessageAdapter extends CommonAdapter<String> {
    /**
     * Marker value compared with equals against each entry to spot the add tile.
     */
    private final String ADD_IMAGE = "addImage";

    private Context context;
    /**
     * Kept as passed in, and returned by getDatas; the click handlers read it at tap time, not
     * bind time.
     */
    private ArrayList<String> datas;

    public SendMessageAdapter(Context context, ArrayList<String> datas) {
        super(context, R.layout.grid_item_photo, datas);
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ArrayList<String> getDatas() {
        return datas;
    }

    @Override
    protected void convert(ViewHolder holder, final String s, final int position) {
        ImageView imageView = holder.getView(R.id.iv);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // Fits four cells across after 64 dp of margins. On a 1080-pixel screen where 64 dp is 192
        // px, the height is (1080 - 192) / 4 = 222 px.
        layoutParams.height = (ScreenUtil.getScreenWidth() - ScreenUtil.instance(context).dip2px(64)) / 4;
        imageView.setLayoutParams(layoutParams);
        if (s.equals(ADD_IMAGE)) {
            int src_id = R.drawable.discovery_icon_circle_photo_add;
            // Only the marker is in the list, so no photo has been picked yet.
            if (datas.size() == 1) {
                src_id = R.drawable.discovery_icon_circle_camera;
            }
            Glide.with(context).load(src_id).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.tt_default_album_grid_image).crossFade(500).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog opens only when the adapter was built with that activity as its
                    // context; with any other context the tap does nothing.
                    if (context instanceof SendMessageActivity) {
                        SendMessageActivity sendMessageActivity = (SendMessageActivity) context;
                        sendMessageActivity.showBottomDialog();
                    }

                }
            });
        } else {

            Glide.with(context).load(s).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.tt_default_album_grid_image).crossFade(500).into(imageView);
            //大图预览
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, SendPhotoViewActivity.class);
                    ArrayList<String> listImages = new ArrayList<>();
                    listImages.addAll(datas);
                    // remove(Object) drops the first equal entry, leaving only photo paths. The
                    // index sent is the tapped cell's position in the full list.
                    if (listImages.contains(ADD_IMAGE)) {
                        listImages.remove(ADD_IMAGE);
                    }
                    intent.putExtra("index", position);
                    intent.putStringArrayListExtra("images", listImages);
                    context.startActivity(intent);
                }
            });
        }
    }
}
