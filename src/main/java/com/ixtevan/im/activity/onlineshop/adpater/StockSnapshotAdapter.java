/*
 * Lists stock snapshot goods in a shared goods-info row layout. It hides the status, goods-count
 * and total rows and shows the unit, stock, min/max limit, SKU and spec rows. The type set by
 * setType picks the bottom line: type 0 shows the stock cost, and any other value shows a low or
 * high stock warning. Tapping the row opens the goods detail for the item's SPU, and tapping the
 * picture previews the cover image.
 */
package com.ixtevan.im.activity.onlineshop.adpater;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.im.activity.FilePreviewActivity;
import com.ixtevan.im.activity.onlineshop.GoodsDetailInfoActivity;
import com.ixtevan.tt.retrofit.model.shop.StockSnapshopListBean;

import java.util.List;

public class StockSnapshotAdapter extends BaseQuickAdapter<StockSnapshopListBean, BaseViewHolder> {


    /**
     * Read on every bind; after it changes, rows already on screen keep their old bottom line
     * until they are bound again.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public StockSnapshotAdapter(@Nullable List<StockSnapshopListBean> data) {
        super(R.layout.layout_item_goods_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockSnapshopListBean item) {
        LinearLayout ll_root = helper.getView(R.id.ll_root);
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailInfoActivity.open(mContext,item.getSpu());
            }
        });
        ImageView iv_goods = helper.getView(R.id.iv_goods);
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        TextView tv_brand_name = helper.getView(R.id.tv_brand_name);
        LinearLayout ll_status = helper.getView(R.id.ll_status);
        TextView tv_enable_status = helper.getView(R.id.tv_enable_status);
        TextView tv_disable_status = helper.getView(R.id.tv_disable_status);
        LinearLayout ll_goods_num = helper.getView(R.id.ll_goods_num);
        TextView tv_goods_num = helper.getView(R.id.tv_goods_num);
        LinearLayout ll_unit = helper.getView(R.id.ll_unit);
        TextView tv_unit = helper.getView(R.id.tv_unit);
        LinearLayout ll_stock_num = helper.getView(R.id.ll_stock_num);
        TextView tv_stock_num = helper.getView(R.id.tv_stock_num);
        LinearLayout ll_total_num = helper.getView(R.id.ll_total_num);
        TextView tv_total_num = helper.getView(R.id.tv_total_num);
        LinearLayout ll_limit = helper.getView(R.id.ll_limit);
        TextView tv_limit = helper.getView(R.id.tv_limit);
        LinearLayout ll_sku = helper.getView(R.id.ll_sku);
        TextView tv_sku = helper.getView(R.id.tv_sku);
        LinearLayout ll_spec = helper.getView(R.id.ll_spec);
        TextView tv_spec = helper.getView(R.id.tv_spec);
        TextView tv_bottom_title = helper.getView(R.id.tv_bottom_title);
        TextView tv_price = helper.getView(R.id.tv_price);
        // Visibility is set on every bind because the layout is shared and rows are recycled, so
        // every row shows the same sections whatever it showed before.
        ll_status.setVisibility(View.GONE);
        ll_goods_num.setVisibility(View.GONE);
        ll_unit.setVisibility(View.VISIBLE);
        ll_total_num.setVisibility(View.GONE);
        ll_stock_num.setVisibility(View.VISIBLE);
        ll_limit.setVisibility(View.VISIBLE);
        ll_sku.setVisibility(View.VISIBLE);
        ll_spec.setVisibility(View.VISIBLE);
        GlideUtils.loadImage(item.getCover_image(),R.drawable.icon_goods_default,iv_goods);
        tv_goods_name.setText(item.getName());
        tv_brand_name.setText(item.getBrand_name());
        tv_unit.setText(item.getUnit());
        // Concatenating with "" turns the quantity into a String before it reaches setText.
        tv_stock_num.setText(""+item.getQuantity());
        tv_limit.setText("最低："+item.getInventory_min()+"　最高："+item.getInventory_max());
        tv_sku.setText(item.getSku());
        tv_spec.setText(item.getSpec());
        if(type == 0){
            tv_bottom_title.setText("库存成本：");
            // Shows the cost string as the item supplies it, after a currency sign.
            tv_price.setText("￥"+item.getCost_price_str());
        }else{
            // Clears the price so the warning line carries no amount from a row bound earlier.
            tv_price.setText("");
            // Warning type 1 reads "库存过低" (stock too low) in the first colour; every other value
            // reads "库存过高" (stock too high) in the second.
            tv_bottom_title.setText(item.getWarning_type() ==1?"库存过低":"库存过高");
            tv_bottom_title.setTextColor(Color.parseColor(item.getWarning_type() ==1?"#FF00B6E1":"#FFF5222D"));
        }

        iv_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no cover image there is nothing to preview, so the tap does nothing.
                if(TextUtils.isEmpty(item.getCover_image())){
                    return;
                }
                FilePreviewActivity.open(mContext,item.getCover_image());
            }
        });
    }
}
