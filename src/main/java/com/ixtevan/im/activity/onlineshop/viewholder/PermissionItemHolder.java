/*
 * Binds a permission row: the role name goes into a text view, and the role tag drives the
 * selected state of tv_state.
 */
package com.ixtevan.im.activity.onlineshop.viewholder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.imsdk.R;
import com.ixtevan.tt.retrofit.model.shop.PermissionBean;

public class PermissionItemHolder extends BaseViewHolder implements IPermissionViewHolder {


    private TextView mName;
    private TextView mState;

    public PermissionItemHolder(View view) {
        super(view);
        mName = view.findViewById(R.id.tv_name);
        mState = view.findViewById(com.ixtevan.zenbenix.R.id.tv_state);
    }

    @Override
    public void convert(PermissionBean shopBean, int postion) {
        mName.setText(shopBean.getRoleName());
        // Selected only when Integer.valueOf of the tag equals 1; any other value clears it, so
        // recycled rows drop stale state.
        mState.setSelected(Integer.valueOf(shopBean.getRoleTag()) == 1);
    }
}
