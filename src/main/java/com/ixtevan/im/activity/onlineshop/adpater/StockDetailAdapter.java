/*
 * Binds stock detail records into list rows through BaseQuickAdapter. The adapter builds its own
 * StockDetailHolder for data rows and lets the library build its header, loading, footer and empty
 * rows. convert then passes each record to that holder. The holder fills the text fields, colors
 * the price, loads the image and sets a tap that opens the goods detail screen for the record's
 * spu id.
 */
package com.ixtevan.im.activity.onlineshop.adpater;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DecimalFormatUtils;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.im.activity.onlineshop.GoodsDetailInfoActivity;
import com.ixtevan.tt.retrofit.model.shop.StockDetailBean;

import java.util.List;

public class StockDetailAdapter extends BaseQuickAdapter<StockDetailBean.ResultBean.DatasBean, BaseViewHolder> {

    /**
     * Stores the context in the inherited mContext field, which onCreateDefViewHolder needs to
     * inflate data rows.
     */
    public StockDetailAdapter(Context mContext, @Nullable List<StockDetailBean.ResultBean.DatasBean> data) {
        super(data);
        this.mContext = mContext;

    }


    /**
     * Library view types keep the base holder. Every other type gets a StockDetailHolder, which is
     * what lets convert cast without checking.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (HEADER_VIEW == viewType || LOADING_VIEW == viewType || FOOTER_VIEW == viewType || EMPTY_VIEW == viewType) {
            return super.onCreateDefViewHolder(parent, viewType);
        } else {
            return new StockDetailHolder(LayoutInflater.from(mContext).inflate(R.layout.item_stock_detail_list, parent, false));
        }
    }

    /**
     * The cast holds only for data rows, since those are the only rows onCreateDefViewHolder
     * builds as StockDetailHolder.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, StockDetailBean.ResultBean.DatasBean datasBean) {
        ((StockDetailHolder) holder).convert(datasBean);
    }


    /**
     * Looks up every row view once when the holder is created, so rebinding a recycled row only
     * sets values.
     */
    class StockDetailHolder extends BaseViewHolder {

        private TextView skuName, skuBrand, skuUnit, skuAmount, skuId, totalPrice, spec;
        private ImageView skuIcon;
        private View mainView;

        public StockDetailHolder(View itemView) {
            super(itemView);

            mainView = itemView.findViewById(R.id.detail_main_rl);
            skuName = itemView.findViewById(R.id.sku_name_tv);
            skuBrand = itemView.findViewById(R.id.sku_brand_value_tv);
            skuUnit = itemView.findViewById(R.id.sku_unit_value_tv);
            skuAmount = itemView.findViewById(R.id.sku_amount_value_tv);
            skuId = itemView.findViewById(R.id.sku_id_value_tv);
            totalPrice = itemView.findViewById(R.id.total_price_value_tv);
            skuIcon = itemView.findViewById(R.id.sku_icon_iv);
            spec = itemView.findViewById(R.id.spec_value_tv);
        }

        /**
         * A null record leaves the row showing whatever the previous binding set. Null or empty
         * names are written as empty text, so a recycled row does not keep the previous record's
         * value.
         */
        public void convert(StockDetailBean.ResultBean.DatasBean item) {
            if (item != null) {
                skuName.setText(TextUtils.isEmpty(item.getGoods_name()) ? "" : item.getGoods_name());
                skuBrand.setText(TextUtils.isEmpty(item.getBrand_name()) ? "" : item.getBrand_name());
                skuUnit.setText(TextUtils.isEmpty(item.getUnit_name()) ? "" : item.getUnit_name());
                skuAmount.setText(String.valueOf(item.getQuantity()));
                skuId.setText(TextUtils.isEmpty(item.getSku_code()) ? "" : item.getSku_code());
                spec.setText(TextUtils.isEmpty(item.getAttr_names()) ? "" : item.getAttr_names());

                // The span starts at index 3, the length of the three-character label, so only the
                // currency sign and amount are colored. For a 10-character string, indexes 3
                // through 9 get the color.
                String totalPriceStr = "总价：¥ " + DecimalFormatUtils.changeF2Y(String.valueOf(item.getTotal_price()), true);
                SpannableString spannableString = new SpannableString(totalPriceStr);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F87C27"));
                spannableString.setSpan(foregroundColorSpan, 3, totalPriceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                totalPrice.setText(spannableString);

                GlideUtils.loadImage(item.getHead_image(), R.drawable.icon_goods_default, skuIcon);

                // 跳转商品详情
                mainView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A new listener is set on every bind and replaces the previous record's
                        // one, so a tap opens the record the row currently shows.
                        GoodsDetailInfoActivity.open(mContext, item.getSpu_id());
                    }
                });
            }
        }
    }

}
