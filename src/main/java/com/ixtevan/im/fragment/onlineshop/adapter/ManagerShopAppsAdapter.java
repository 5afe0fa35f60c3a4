/*
 * Shows a draggable set of apps, each with a logo, a title and a corner icon whose look depends on
 * the adapter's mode. Taps on the row and on the corner icon are registered as child clicks for
 * the caller to handle. notifyDataSetChanged(int) sets the mode and rebinds every row in one step,
 * while setMode alone waits for the next bind.
 */
package com.ixtevan.im.fragment.onlineshop.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.tt.retrofit.model.zenbenix.AppListAllBean;

import java.util.List;

public class ManagerShopAppsAdapter extends BaseItemDraggableAdapter<AppListAllBean.ContentBean, BaseViewHolder> {

//    0 默认,相当于主页
//    1 减号模式， 用户能移除一些App
//    2 加号模式， 用户能增加主页的App

    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public ManagerShopAppsAdapter(List<AppListAllBean.ContentBean> data) {
        super(R.layout.item_apps_manager, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppListAllBean.ContentBean item) {
        ImageView img = helper.getView(R.id.img);
        ImageView imgClose = helper.getView(R.id.img_close);
        TextView txt = helper.getView(com.ixtevan.imsdk.R.id.txt_item);
        // Mode 0 hides the corner icon, mode 1 shows it as a remove icon and mode 2 as an add
        // icon. Any other value leaves the icon as the recycled row had it.
        switch (mode) {
            case 0:
                imgClose.setVisibility(View.GONE);
                break;
            case 1:
                imgClose.setVisibility(View.VISIBLE);
                imgClose.setImageResource(R.drawable.app_manager_close);

                break;
            case 2:
                imgClose.setVisibility(View.VISIBLE);
                imgClose.setImageResource(R.drawable.app_manager_add);
                break;

        }
        // Entries without a logo address load a local drawable id instead; otherwise the address
        // is loaded.
        if (TextUtils.isEmpty(item.getLogoUrlForApp())) {
            Glide.with(mContext).load(item.getDrawAbleId()).into(img);
        } else {
            Glide.with(mContext).load(item.getLogoUrlForApp()).into(img);
        }
        txt.setText(item.getAppTitle());
        // Registered child clicks are delivered to the caller's item child click listener.
        helper.addOnClickListener(R.id.lin_parent);
        helper.addOnClickListener(R.id.img_close);
    }

    public void notifyDataSetChanged(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }
}
