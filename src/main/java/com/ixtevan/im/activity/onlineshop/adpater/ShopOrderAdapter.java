/*
 * Binds one order row per ShopOrderData: order number, title, quantity and formatted payment. It
 * also loads the store logo through Glide and sets a sale-type badge and an optional tag icon.
 */
package com.ixtevan.im.activity.onlineshop.adpater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DecimalFormatUtils;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.widget.EllipsizeTextView;
import com.ixtevan.tt.retrofit.model.shop.ShopOrderListBean;

import java.util.List;

public class ShopOrderAdapter extends BaseQuickAdapter<ShopOrderListBean.ShopOrderBean
        .ShopOrderData, BaseViewHolder> {

    private Context context;

    public ShopOrderAdapter(Context context, List<ShopOrderListBean.ShopOrderBean
            .ShopOrderData> data) {
        super(R.layout.item_shop_order, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopOrderListBean.ShopOrderBean
            .ShopOrderData item) {
        TextView tvOrderNumber = helper.getView(R.id.tv_number);
        TextView tvSellNumber = helper.getView(R.id.tv_sell_number);
        TextView tvPrice = helper.getView(R.id.tv_price);

        ImageView ivImage = helper.getView(R.id.iv_logo);
        ImageView ivSaleType = helper.getView(R.id.iv_sale_type);
        ImageView ivTag = helper.getView(R.id.iv_tag);
        EllipsizeTextView ellipsizetextview = helper.getView(R.id.ellipsizetextview);
        tvOrderNumber.setText("订单编号：" + item.getTid());
        ellipsizetextview.setText(item.getTitle());
        tvSellNumber.setText("数量：" + item.getSale_count());
        // The payment value is turned into a string and formatted by DecimalFormatUtils.changeF2Y,
        // then the ¥ sign is put in front.
        tvPrice.setText("¥" + DecimalFormatUtils.changeF2Y(String.valueOf(item.getPayment()), true));

        GlideUtils.loadAllImage(item.getEcommerce_logo(), ivImage);
        // Sale type 1 gets the sell badge; every other value, including 0 or unknown codes, gets
        // the retreat badge.
        if (item.getSale_type() == 1) {
            ivSaleType.setBackgroundResource(R.drawable.item_search_order_sell);
        } else {
            ivSaleType.setBackgroundResource(R.drawable.item_search_order_retreat);
        }
        // Both branches are needed because recycled rows keep their last visibility; GONE makes
        // the hidden tag take no space.
        if (item.isFlag()) {
            ivTag.setVisibility(View.VISIBLE);

        } else {
            ivTag.setVisibility(View.GONE);
        }

    }
}
