/*
 * Lists the permission groups returned by ShopApi.getGroupsList and opens
 * ShopPermissionEditActivity when a row is tapped. After a successful response, each fetched
 * PermissionBean is marked type 1 and one empty bean of type 2 is added after them.
 * initRecyclerView creates the backing list and adapter before initData starts the request whose
 * callback fills them. The activity registers itself as the adapter's item-click listener.
 */
package com.ixtevan.im.activity.onlineshop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.onlineshop.adpater.ShopPermissiionAdapter;
import com.ixtevan.imsdk.R;
import com.ixtevan.tt.retrofit.model.shop.PermissionBean;
import com.ixtevan.tt.retrofit.model.shop.PermissionListBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class ShopPermissionActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * onSuccess appends the typed groups to this list, and onItemClick reads the tapped row from
     * it by position.
     */
    private List<PermissionBean> mShopPermissionListBeanList;
    private ShopPermissiionAdapter mAdapter;


    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return com.ixtevan.zenbenix.R.layout.activity_shop_permission;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("权限设置");
        initRecyclerView();
        initData();
    }

    private void initRecyclerView() {
        mShopPermissionListBeanList=new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new ShopPermissiionAdapter(this, mShopPermissionListBeanList);
        // Row taps arrive in this activity's onItemClick.
        mAdapter.setOnItemClickListener(this);
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    private void initData() {
        ShopApi.getGroupsList(new DefaultObserver<PermissionListBean>() {
            @Override
            public void onSuccess(PermissionListBean shopPermissionListBeans) {
                List<PermissionBean> result = shopPermissionListBeans.getResult();
                for (PermissionBean permissionBean : result) {
                    // Marks each group that came from the server as type 1, so onItemClick can
                    // tell it apart from the appended row.
                    permissionBean.setType(1);
                }
                // This extra bean carries no group data, only type 2, and goes last. For example,
                // three groups give four rows: positions 0 to 2 are type 1 and position 3 is type
                // 2.
                PermissionBean permissionBean = new PermissionBean();
                permissionBean.setType(2);
                result.add(permissionBean);
                mShopPermissionListBeanList.addAll(result);
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is used directly as an index into mShopPermissionListBeanList, so this
        // relies on the rows keeping the list's order. Each branch starts
        // ShopPermissionEditActivity with no extras.
        if (mShopPermissionListBeanList.get(position).getType() == 1) {//编辑
            startActivity(new Intent(this, ShopPermissionEditActivity.class));
        } else {
            startActivity(new Intent(this, ShopPermissionEditActivity.class));
        }
    }
}
