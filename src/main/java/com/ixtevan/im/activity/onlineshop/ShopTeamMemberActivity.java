/*
 * Shows one team member's details from the ShopMemberBean passed under the "shopMemberBean" extra.
 * onCreate must find the views before initData fills them. The name fills two fields, and the role
 * is shown both plainly and after a user-group label. GlideUtils loads the avatar into the
 * circular image.
 */
package com.ixtevan.im.activity.onlineshop;

import android.os.Bundle;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.tt.retrofit.model.shop.ShopMemberBean;

/**
 * 描述：成员信息
 */
public class ShopTeamMemberActivity extends BaseActivity {

    private CircleImageView mCircleImageView;
    private TextView mName;
    private TextView mIdentity;
    private TextView mPhone;
    private TextView mNickName;
    private TextView mRole;
    private ShopMemberBean mShopMemberBean;

    @Override
    protected int getViewId() {
        return R.layout.activity_shop_team_member_info;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("成员信息");
        iniView();
        initData();
    }

    private void iniView() {
        // Views are looked up by hand with findViewById; every id comes from the zenbenix R class
        // except tv_name, which comes from the imsdk one.
        mCircleImageView = findViewById(R.id.circleimageview);
        mName = findViewById(com.ixtevan.imsdk.R.id.tv_name);
        mIdentity = findViewById(R.id.tv_identity);
        mPhone = findViewById(R.id.tv_phone);
        mNickName = findViewById(R.id.tv_nick_name);
        mRole = findViewById(R.id.tv_role);
    }

    private void initData() {
        // The key must match the one ShopTeamManageActiviity uses when it starts this screen.
        mShopMemberBean = getIntent().getParcelableExtra("shopMemberBean");
        mName.setText(mShopMemberBean.getName());
        mIdentity.setText("用户组："+mShopMemberBean.getRole());
        mPhone.setText(mShopMemberBean.getCellphone());
        mNickName.setText(mShopMemberBean.getName());
        mRole.setText(mShopMemberBean.getRole());
        GlideUtils.loadAllImage(mShopMemberBean.getAvatar(),mCircleImageView);
    }
}
