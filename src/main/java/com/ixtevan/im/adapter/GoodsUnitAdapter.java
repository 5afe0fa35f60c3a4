/*
 * Shows goods units by name in the same row layout as spec details. Each row has a delete icon
 * that is hidden by default and shown only in manager mode. Taps on the icon go to the base
 * adapter's child-click listener.
 */
package com.ixtevan.im.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.tt.retrofit.model.shop.GoodsUnitBean;

import java.util.List;

public class GoodsUnitAdapter extends BaseQuickAdapter<GoodsUnitBean.ResultBean.DataBean, BaseViewHolder> {

    private  boolean isManager =false;

    public GoodsUnitAdapter(@Nullable List<GoodsUnitBean.ResultBean.DataBean> data) {
        super(R.layout.item_good_spu_detail, data);
    }

    public boolean isManager() {
        return isManager;
    }

    /**
     * Rows already bound keep their icon visibility until they are rebound, for example after
     * notifyDataSetChanged.
     */
    public void setManager(boolean manager) {
        isManager = manager;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsUnitBean.ResultBean.DataBean item) {
        // Registers the delete icon for the base adapter's child-click callback.
        helper.addOnClickListener(R.id.img_delete);
        ImageView img = helper.getView(R.id.img_delete);
        if(isManager){
            img.setVisibility(View.VISIBLE);
        }else {
            img.setVisibility(View.GONE);
        }
        helper.setText(R.id.txt_name, item.getName());
    }
}
