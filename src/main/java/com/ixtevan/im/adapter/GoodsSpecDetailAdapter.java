/*
 * Shows a list of plain strings, each with a delete icon. The icon is visible only in manager
 * mode, which is on by default. Taps on the icon go to the base adapter's child-click listener.
 */
package com.ixtevan.im.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;

import java.util.List;

public class GoodsSpecDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private boolean isManager = true;

    public GoodsSpecDetailAdapter(@Nullable List<String> data) {
        super(R.layout.item_good_spu_detail, data);
    }

    public boolean isManager() {
        return isManager;
    }

    /**
     * Only changes the flag; rows already on screen keep their icon state until they are bound
     * again, for example after notifyDataSetChanged.
     */
    public void setManager(boolean manager) {
        isManager = manager;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Registers the delete icon for the base adapter's child-click callback.
        helper.addOnClickListener(R.id.img_delete);
        ImageView img = helper.getView(R.id.img_delete);
        if (isManager) {
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }
        helper.setText(R.id.txt_name, item);
    }
}
