/*
 * Binds a list of area entries to rows, showing each entry's label and marking the entry whose
 * value equals the string given through setValue. The selection is applied only while rows are
 * bound, so after a change of value the rows must be rebound to show it.
 */
package com.ixtevan.im.fragment.onlineshop.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.imui.utils.TextViewUtils;
import com.ixtevan.tt.retrofit.model.shop.AreaDataBean;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<AreaDataBean.ContentBean, BaseViewHolder> {
    /**
     * Compared against each item's value with equals, which is called on the item's value, so an
     * item's value must not be null.
     */
    private String value = "";

    public AreaAdapter(@Nullable List<AreaDataBean.ContentBean> data) {
        super(R.layout.item_supplier_area, data);
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaDataBean.ContentBean item) {
        TextView textView = (TextView) helper.getView(com.ixtevan.imsdk.R.id.txt);
        textView.setText(item.getLabel());
        helper.setText(com.ixtevan.imsdk.R.id.txt, item.getLabel());
        // Selected row: darker text, the check drawable set with mode 2, and bold type. The else
        // branch resets all three, so a recycled row does not keep an earlier selection's styling.
        if (item.getValue().equals(value)) {
            textView.setTextColor(Color.parseColor("#d9000000"));
            TextViewUtils.setTextDrawable(mContext, R.drawable.icon_area_selected_check, textView, 2);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textView.setTextColor(Color.parseColor("#A6000000"));
            TextViewUtils.setTextDrawable(mContext, R.drawable.icon_area_selected_check, textView, 4);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
