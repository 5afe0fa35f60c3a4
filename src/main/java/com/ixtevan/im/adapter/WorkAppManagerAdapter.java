/*
 * Binds the sub-apps of one organisation tab as grid cells, with the same layout as the app list.
 * It always loads the icon from the sub-app's logo URL through Glide, with full disk caching and
 * the default app icon as placeholder and error image. Taps on lin_parent are registered as child
 * clicks for the base adapter's item-child-click listener.
 */
package com.ixtevan.im.adapter;

import android.content.Context;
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

public class WorkAppManagerAdapter extends BaseQuickAdapter<AppListAllBean.ContentBean.OrgAppEntityTabVoBean.OrgAppTabSubVoListBean, BaseViewHolder> {
    private Context mContext;

    public WorkAppManagerAdapter(Context mContext, List<AppListAllBean.ContentBean.OrgAppEntityTabVoBean.OrgAppTabSubVoListBean> data) {
        super(R.layout.item_worlin_other_adapter, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppListAllBean.ContentBean.OrgAppEntityTabVoBean.OrgAppTabSubVoListBean item) {
        TextView txt_item = helper.getView(com.ixtevan.imsdk.R.id.txt_item);
        ImageView img = helper.getView(R.id.img);

        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.workline_app_default_icon)
                .error(R.drawable.workline_app_default_icon);

        // The icon always comes from the sub-logo URL. If the load fails, the error image set in
        // options is shown.
        Glide.with(mContext)
                .load(item.getSubLogoUrl())
                .apply(options)
                .into(img);
        txt_item.setText(item.getSubAppName()
        );
        // Taps on the cell reach the base adapter's child-click listener.
        helper.addOnClickListener(R.id.lin_parent);
    }
}
