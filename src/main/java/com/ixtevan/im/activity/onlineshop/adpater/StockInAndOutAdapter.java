/*
 * Binds a list of strings to the stock in-and-out row layout. It registers the edit icon and the
 * delete area as child-click targets, so the host's item-child-click listener handles edits and
 * deletions rather than this adapter.
 */
package com.ixtevan.im.activity.onlineshop.adpater;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.onlineshop.view.AutoLessAndPlusView;

import java.util.List;

public class StockInAndOutAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public StockInAndOutAdapter(@Nullable List<String> data) {
        // One layout for every row, passed to the base adapter, which inflates it.
        super(R.layout.item_stock_in_and_out, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView img_good = helper.getView(R.id.img_good);
        TextView txt_good_name = helper.getView(R.id.txt_good_name);
        ImageView img_edit = helper.getView(R.id.img_edit);
        TextView txt_guige = helper.getView(R.id.txt_guige);
        TextView txt_price = helper.getView(R.id.txt_price);
        AutoLessAndPlusView auto_less_plus = helper.getView(R.id.auto_less_plus);



        // Both ids report to the adapter's child-click listener, which the host tells apart by
        // view id.
        helper.addOnClickListener(R.id.img_edit,R.id.rl_delete);
    }
}
