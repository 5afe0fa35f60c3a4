/*
 * Holds a team-management row for ITeamManageViewHolder whose convert writes nothing, so the row
 * keeps its layout exactly as inflated.
 */
package com.ixtevan.im.activity.onlineshop.viewholder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.tt.retrofit.model.shop.ShopMemberBean;

public class TeamManageAddHolder extends BaseViewHolder implements ITeamManageViewHolder {

    public TeamManageAddHolder(View view) {
        super(view);
    }

    @Override
    public void convert(ShopMemberBean shopBean, int postion) {

    }
}
