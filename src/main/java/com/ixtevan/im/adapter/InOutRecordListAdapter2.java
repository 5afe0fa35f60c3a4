/*
 * Binds one cell of the child-category grid that InOutRecordListAdapter builds, setting the
 * category name and loading its icon through GlideUtils with bg_placeholder_gray as the
 * placeholder. The parent adapter attaches the click handling.
 */
package com.ixtevan.im.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.tt.retrofit.model.shop.CategoryItemBean;

import java.util.List;

public class InOutRecordListAdapter2 extends BaseQuickAdapter<CategoryItemBean, BaseViewHolder> {

    private Context context;

    public InOutRecordListAdapter2(Context context, List<CategoryItemBean> data) {
        super(R.layout.layout_item_inout_record_list2, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryItemBean item) {
        ImageView ivShow = helper.getView(R.id.iv_show);
        TextView tvName = helper.getView(com.ixtevan.imsdk.R.id.tv_name);
        tvName.setText(item.getName());
        GlideUtils.loadImage(item.getIcon(), R.drawable.bg_placeholder_gray, ivShow);
    }

}
