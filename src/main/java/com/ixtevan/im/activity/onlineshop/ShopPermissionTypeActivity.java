/*
 * Shows a two-level permission list built locally, not fetched. initData makes five top-level
 * entries, each with its own list of four second-level types, and adds them to the list the
 * adapter was given. Each name joins a fixed label with its loop index.
 */
package com.ixtevan.im.activity.onlineshop;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.onlineshop.adpater.ShopPermissionTypeAdapter;
import com.ixtevan.im.activity.onlineshop.mode.PermissionType;
import com.ixtevan.im.activity.onlineshop.mode.ShopPermissionTypeListBean;
import com.ixtevan.imsdk.R;

import java.util.ArrayList;
import java.util.List;

public class ShopPermissionTypeActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Shared with mAdapter, so entries are added to it in place.
     */
    private List<ShopPermissionTypeListBean> mShopPermissionTypeListBeanList;
    private ShopPermissionTypeAdapter mAdapter;


    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return com.ixtevan.zenbenix.R.layout.activity_shop_permisiion_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("权限管理");
        initRecyclerView();
        // Must follow initRecyclerView, which creates the list and adapter that initData fills.
        initData();
    }

    private void initRecyclerView() {
        mShopPermissionTypeListBeanList=new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new ShopPermissionTypeAdapter(this, mShopPermissionTypeListBeanList);
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    private void initData() {
        // Runs for i = 0 to 4, adding one entry each, so five top-level rows in all.
        for (int i = 0; i < 5; i++) {
            ShopPermissionTypeListBean shopPermissionTypeListBean = new ShopPermissionTypeListBean();
            shopPermissionTypeListBean.setName("一级"+i);
            // A fresh list for each entry, so entries share no types. The inner loop fills it with
            // four items, i1 from 0 to 3.
            List<PermissionType> typeList=new ArrayList<>();
            for (int i1 = 0; i1 < 4; i1++) {
                PermissionType permissionType = new PermissionType();
                permissionType.setTypeName("二级"+i1);
                typeList.add(permissionType);
                shopPermissionTypeListBean.setTypeList(typeList);
            }
            mShopPermissionTypeListBeanList.add(shopPermissionTypeListBean);
          }

        // One notify after all five entries are added redraws the list once.
        mAdapter.notifyDataSetChanged();
    }
}
