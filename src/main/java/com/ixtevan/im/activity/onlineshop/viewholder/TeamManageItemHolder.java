/*
 * Binds a team-member row: the avatar goes into a circular image view, followed by the member name
 * and the role behind a fixed label.
 */
package com.ixtevan.im.activity.onlineshop.viewholder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.tt.retrofit.model.shop.ShopMemberBean;

public class TeamManageItemHolder extends BaseViewHolder implements ITeamManageViewHolder {


    private TextView mName;
    private TextView mIdentity;
    private CircleImageView mCircleImageView;

    public TeamManageItemHolder(View view) {
        super(view);
        mCircleImageView = view.findViewById(R.id.circleimageview);
        // tv_name comes from a different R class than the other ids.
        mName = view.findViewById(com.ixtevan.imsdk.R.id.tv_name);
        mIdentity = view.findViewById(R.id.tv_identity);
    }

    @Override
    public void convert(ShopMemberBean shopBean, int postion) {
        GlideUtils.loadAllImage(shopBean.getAvatar(),mCircleImageView);
        mName.setText(shopBean.getName());
        // The label is a literal prefix, so a role of "admin" shows the label then "admin", and a
        // null role shows "null".
        mIdentity.setText("用户组："+shopBean.getRole());
    }
}
