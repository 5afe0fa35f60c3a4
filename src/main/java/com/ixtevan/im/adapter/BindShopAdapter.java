/*
 * Binds shop entries to grid cells showing a name and a Glide-loaded logo, and registers the cell
 * container for the adapter's child-click callback. Cells are spaced by giving even positions a
 * 16dp right margin and odd positions none.
 */
package com.ixtevan.im.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.tt.retrofit.model.shop.EcommerceListBean;

import java.util.List;

public class BindShopAdapter extends BaseQuickAdapter<EcommerceListBean.ResultBean.EcommercesBean, BaseViewHolder> {

    public BindShopAdapter(@Nullable List<EcommerceListBean.ResultBean.EcommercesBean> data) {
        super(R.layout.adapter_bind_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EcommerceListBean.ResultBean.EcommercesBean item) {

        TextView txtName = helper.getView(com.ixtevan.imsdk.R.id.txt);
        ImageView imgLogo = helper.getView(R.id.img);

        txtName.setText(item.getName());
        Glide.with(mContext).load(item.getLogo()).into(imgLogo);

        helper.addOnClickListener(R.id.rl_parent);

        RelativeLayout rl_parent = helper.getView(R.id.rl_parent);

        // The cast requires the list to use a GridLayoutManager. Example: position 1 gets margin
        // 0, while positions 0 and 2 get 16dp.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) rl_parent.getLayoutParams();
        if((helper.getAdapterPosition() % 2 == 1) && helper.getAdapterPosition() != 0 ){
            layoutParams.rightMargin = 0;
        }else {
            layoutParams.rightMargin = ScreenUtil.dip2px(16);
        }
        rl_parent.setLayoutParams(layoutParams);

    }
}
