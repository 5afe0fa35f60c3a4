/*
 * Lists supplier names and colors the one whose id equals the stored selection. Taps on the name
 * are reported through the adapter's child-click callback.
 */
package com.ixtevan.im.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.tt.retrofit.model.shop.SupplierListBean;

import java.util.List;

public class ChoiceSupplierAdapter extends BaseQuickAdapter<SupplierListBean.ContentBean.DataBean, BaseViewHolder> {

    private String selectedId = "";

    public ChoiceSupplierAdapter(@Nullable List<SupplierListBean.ContentBean.DataBean> data) {
        super(R.layout.item_choice_supplier_name, data);
    }

    /**
     * Only stores the id. Rows change color the next time they are bound, for example after
     * notifyDataSetChanged.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierListBean.ContentBean.DataBean item) {

        TextView txt_name = helper.getView(R.id.txt_name);

        txt_name.setText(item.getSupplierName());

        // The matching id gets the highlight color and all other rows a fixed dim color. The
        // comparison calls equals on the item's id, so it must not be null.
        if (item.getSupplierId().equals(selectedId)) {
            txt_name.setTextColor(Color.parseColor("#F46A00"));
        } else {
            txt_name.setTextColor(Color.parseColor("#d9000000"));
        }

        helper.addOnClickListener(R.id.txt_name);

    }
}
