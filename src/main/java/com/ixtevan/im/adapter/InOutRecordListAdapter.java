/*
 * Renders one section per category, with the category name above a five-column grid of its child
 * categories built by InOutRecordListAdapter2. Tapping a child opens KeepAccountsActivity in
 * create mode with the adapter's fee_type and that child.
 */
package com.ixtevan.im.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.onlineshop.KeepAccountsActivity;
import com.ixtevan.tt.retrofit.model.shop.CategoryItemBean;

import java.util.List;

public class InOutRecordListAdapter extends BaseQuickAdapter<CategoryItemBean, BaseViewHolder> {

    private Context context;
    private int fee_type;

    public InOutRecordListAdapter(Context context, List<CategoryItemBean> data, int fee_type) {
        super(R.layout.layout_item_inout_record_list, data);
        this.context = context;
        this.fee_type = fee_type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryItemBean item) {
        TextView tvName = helper.getView(com.ixtevan.imsdk.R.id.tv_name);
        RecyclerView recyclerViewGrid = helper.getView(R.id.recyclerViewGrid);
        tvName.setText(item.getName());

        // A new layout manager and nested adapter are created on every bind, so a recycled row is
        // fully rebuilt from the current item.
        recyclerViewGrid.setLayoutManager(new GridLayoutManager(context, 5));
        InOutRecordListAdapter2 adapter = new InOutRecordListAdapter2(context, item.getChild());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the child by position in item.getChild(), the same list handed to the
                // nested adapter, so grid positions line up with it.
                KeepAccountsActivity.openCreate(context, fee_type, item.getChild().get(position));
            }
        });
        recyclerViewGrid.setAdapter(adapter);
    }
}
