/*
 * Binds app grid cells: an icon and a title for each app entry. The icon comes from the app's logo
 * URL, or from its drawable resource when the URL is empty. Glide shows the default app icon while
 * loading and on error. Taps on lin_parent are registered as child clicks, so they reach the base
 * adapter's item-child-click listener.
 */
package com.ixtevan.im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.tt.retrofit.model.zenbenix.AppListAllBean;

import java.util.List;

public class WorkAppListAdapter extends  BaseQuickAdapter<AppListAllBean.ContentBean, BaseViewHolder> {
    private Context mContext;

    public WorkAppListAdapter(Context mContext,List<AppListAllBean.ContentBean> data ) {
        super(R.layout.item_worlin_other_adapter, data);
        this.mContext =mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppListAllBean.ContentBean item) {
        TextView txt_item = helper.getView(com.ixtevan.imsdk.R.id.txt_item);
        ImageView img = helper.getView(R.id.img);

        // Caches both the original and the transformed images on disk. The default icon covers the
        // loading state and any failed load.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.workline_app_default_icon)
                .error(R.drawable.workline_app_default_icon);
        // An empty logo URL means the icon is a bundled drawable given by its resource id.
        if (TextUtils.isEmpty(item.getLogoUrlForApp())) {
            Glide.with(mContext).load(item.getDrawAbleId())
                    .apply(options)
                    .into(img);
        } else {
            Glide.with(mContext)
                    .load(item.getLogoUrlForApp())
                    .apply(options)
                    .into(img);
        }
        txt_item.setText(item.getAppTitle()
        );
        // Routes taps on the cell through the base adapter's child-click listener, not a listener
        // owned by this class.
        helper.addOnClickListener(R.id.lin_parent);
    }
}
