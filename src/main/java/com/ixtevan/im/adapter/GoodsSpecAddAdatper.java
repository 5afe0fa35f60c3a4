/*
 * Binds product spec rows, showing each spec's name and its property values joined by commas, and
 * reports taps on the more button through the base adapter's child-click listener.
 */
package com.ixtevan.im.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.onlineshop.mode.GoodsSpecBean;

import java.util.List;

public class GoodsSpecAddAdatper extends BaseQuickAdapter<GoodsSpecBean, BaseViewHolder> {

    public GoodsSpecAddAdatper(@Nullable List<GoodsSpecBean> data) {
        super(R.layout.item_add_spu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSpecBean item) {
        TextView propertyTT = helper.getView(R.id.txt_property_name);
        helper.addOnClickListener(R.id.img_more);
        helper.setText(R.id.txt_sku_name, item.getName());
        // A null or empty property list hides the property line, so a recycled row shows no stale
        // text.
        if (item.getProperty() == null || item.getProperty().isEmpty()) {
            propertyTT.setVisibility(View.GONE);
        } else {
            propertyTT.setVisibility(View.VISIBLE);
            StringBuilder strings = new StringBuilder();
            for (String property : item.getProperty()) {
                strings.append(property).append(",");
            }
            // Drops the trailing comma: Red and Blue build "Red,Blue," and show "Red,Blue". The
            // list is non-empty here, so there is always at least one comma to remove.
            String propertyText = strings.toString().substring(0, strings.length() - 1);
            propertyTT.setText(propertyText);
        }
    }

}
