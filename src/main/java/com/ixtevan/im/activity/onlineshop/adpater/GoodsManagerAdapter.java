/*
 * Binds product (SPU) rows for a management list: image, name, brand, counts of enabled and
 * disabled SKUs, item number and retail price. The shared row layout holds more sections than this
 * list uses. Each bind therefore shows the edit button, status and item number sections, and hides
 * the unit, stock, total, limit, SKU and spec sections. Tapping edit opens GoodsAddActivity in
 * edit mode for the item's id. Tapping the image opens FilePreviewActivity on the image address,
 * but only when there is one.
 */
package com.ixtevan.im.activity.onlineshop.adpater;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DecimalFormatUtils;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.im.activity.FilePreviewActivity;
import com.ixtevan.im.activity.onlineshop.GoodsAddActivity;
import com.ixtevan.tt.retrofit.model.shop.GoodsSpuBean;

import java.util.List;

public class GoodsManagerAdapter extends BaseQuickAdapter<GoodsSpuBean, BaseViewHolder> {

    public GoodsManagerAdapter(@Nullable List<GoodsSpuBean> data) {
        super(R.layout.layout_item_goods_info, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, GoodsSpuBean item) {
        ImageView iv_goods = holder.getView(R.id.iv_goods);
        TextView tvGoodsName = holder.getView(R.id.tv_goods_name);
        TextView tvBrandName = holder.getView(R.id.tv_brand_name);
        LinearLayout llStatus = holder.getView(R.id.ll_status);
        TextView tvEnableStatus = holder.getView(R.id.tv_enable_status);
        TextView tvDisableStatus = holder.getView(R.id.tv_disable_status);
        LinearLayout llGoodsNum = holder.getView(R.id.ll_goods_num);
        TextView tvGoodsNum = holder.getView(R.id.tv_goods_num);
        LinearLayout llUnit = holder.getView(R.id.ll_unit);
        TextView tvUnit = holder.getView(R.id.tv_unit);
        LinearLayout llStockNum = holder.getView(R.id.ll_stock_num);
        TextView tvStockNum = holder.getView(R.id.tv_stock_num);
        LinearLayout llTotalNum = holder.getView(R.id.ll_total_num);
        TextView tvTotalNum = holder.getView(R.id.tv_total_num);
        LinearLayout llLimit = holder.getView(R.id.ll_limit);
        TextView tvLimit = holder.getView(R.id.tv_limit);
        LinearLayout llSku = holder.getView(R.id.ll_sku);
        TextView tvSku = holder.getView(R.id.tv_sku);
        LinearLayout llSpec = holder.getView(R.id.ll_spec);
        TextView tvBottomTitle = holder.getView(R.id.tv_bottom_title);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvGoodsEdit = holder.getView(R.id.tv_goods_edit);

        // Visibility is set on every bind, so a recycled view always ends up in this list's
        // arrangement whatever state it had before.
        tvGoodsEdit.setVisibility(View.VISIBLE);
        llStatus.setVisibility(View.VISIBLE);

        llGoodsNum.setVisibility(View.VISIBLE);

        llUnit.setVisibility(View.GONE);
        llStockNum.setVisibility(View.GONE);
        llTotalNum.setVisibility(View.GONE);
        llLimit.setVisibility(View.GONE);
        llSku.setVisibility(View.GONE);
        llSpec.setVisibility(View.GONE);


        GlideUtils.loadImage(item.getHeadimage(), R.drawable.icon_goods_default, iv_goods);
        tvGoodsName.setText(item.getName());
        tvBrandName.setText(item.getBrand_name());

        // The enabled and disabled SKU counts come straight from the SPU bean; nothing is counted
        // here.
        tvEnableStatus.setText("启用：" + item.getValid_sku_total());
        tvDisableStatus.setText("禁用：" + item.getInvalid_sku_total());

        tvGoodsNum.setText(item.getItem_no());


        // -1 means the SKUs have different prices
        if (item.getRetail_price() == -1) {
            // Shows a fixed label instead of a number when the price is -1.
            tvPrice.setText("多种价格");
        } else {
            // Any other price, including 0, is passed to DecimalFormatUtils.changeF2Y as a string
            // and gets a currency sign and a space in front.
            tvPrice.setText("￥ " + DecimalFormatUtils.changeF2Y(item.getRetail_price() + "", true));
        }

        tvGoodsEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is the context BaseQuickAdapter holds; only the SPU id is passed on.
                GoodsAddActivity.openEdit(mContext, item.getId());
            }
        });

        iv_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an image address there is nothing to preview, so the tap is ignored.
                if (TextUtils.isEmpty(item.getHeadimage())) {
                    return;
                }
                FilePreviewActivity.open(mContext, item.getHeadimage());
            }
        });
    }

}
