/*
 * Binds the line items of one order detail: product image through Glide, title, spec text,
 * quantity with a 件 suffix, and price formatted by DecimalFormatUtils.changeF2Y with a ¥ prefix.
 */
package com.ixtevan.im.activity.onlineshop.adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DecimalFormatUtils;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.widget.EllipsizeTextView;
import com.ixtevan.tt.retrofit.model.shop.ShopOrderDetailBean;

import java.util.List;

public class ShopOrderDetailAdapter  extends BaseQuickAdapter<ShopOrderDetailBean
        .ShopOrderDetailResult.OrderInfo, BaseViewHolder> {

    private Context context;

    public ShopOrderDetailAdapter(Context context, List<ShopOrderDetailBean
            .ShopOrderDetailResult.OrderInfo> data) {
        super(R.layout.item_shop_order_detail, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopOrderDetailBean.ShopOrderDetailResult
            .OrderInfo item) {
        ImageView ivImage = helper.getView(R.id.tv_image);
        TextView tvSize = helper.getView(R.id.tv_size);
        TextView tvCount = helper.getView(R.id.tv_count);
        TextView tvPrice = helper.getView(R.id.tv_price);
        EllipsizeTextView ellipsizetextview = helper.getView(R.id.ellipsizetextview);
        GlideUtils.loadAllImage(item.getPic_path(), ivImage);
        ellipsizetextview.setText(item.getTitle());
        tvSize.setText("规格参数：" + item.getSku_properties_name());
        // The count is joined to the text as it is, so a count of 2 shows as 2件.
        tvCount.setText(item.getNum() + "件");
        // getPrice() must return non-null here, because toString is called on it directly and null
        // would throw NullPointerException.
        tvPrice.setText("¥" + DecimalFormatUtils.changeF2Y(item.getPrice().toString(), true));
    }
}
