/*
 * Lists companies for selection, one row per ContentBean with its name and logo. Clicks on the
 * row's lin_parent container go through the base adapter's child-click callback rather than
 * through an interface of this class.
 */
package com.ixtevan.im.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.company.mode.bean.UserCompanyListBean;

import java.util.List;

public class SelectCompanyAdapter extends BaseQuickAdapter<UserCompanyListBean.ContentBean, BaseViewHolder> {

    public SelectCompanyAdapter(@Nullable List<UserCompanyListBean.ContentBean> data) {
        super(R.layout.item_select_compay, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCompanyListBean.ContentBean item) {
        TextView company_name = helper.getView(R.id.company_name);
        ImageView imageView = helper.getView(R.id.img);
        company_name.setText(item.getEntityName());

        // Disk caching is off, so each bind fetches the logo again unless Glide's memory cache
        // holds it; a missing or failing URL shows the same default drawable as the placeholder.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext)
                .asBitmap()
                .load(item.getEntityLogoUrl())
                .placeholder(R.drawable.swtich_qiye)
                .error(R.drawable.swtich_qiye)
                .apply(options)
                .into(imageView);
        helper.addOnClickListener(R.id.lin_parent);
    }
}
