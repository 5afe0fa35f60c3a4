/*
 * Holds a permission-list row for IPermissionViewHolder whose convert writes nothing, so the row
 * keeps its layout exactly as inflated.
 */
package com.ixtevan.im.activity.onlineshop.viewholder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.tt.retrofit.model.shop.PermissionBean;

public class PermissionAddHolder extends BaseViewHolder implements IPermissionViewHolder {

    public PermissionAddHolder(View view) {
        super(view);
    }

    @Override
    public void convert(PermissionBean shopBean, int postion) {

    }
}
