/*
 * Lists a shop's team members vertically and opens a member detail screen when one is tapped.
 * onCreate builds the adapter over a list that the activity owns. Each onResume requests the
 * member list again, replaces that list's contents in place and notifies the adapter, so the list
 * reloads on return from the detail screen. Taps read from the same list by position.
 */
package com.ixtevan.im.activity.onlineshop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.onlineshop.adpater.ShopTeamManageAdapter;
import com.ixtevan.imsdk.R;
import com.ixtevan.tt.retrofit.model.shop.ShopMemberBean;
import com.ixtevan.tt.retrofit.model.shop.ShopMemberListBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：进入店铺团队管理
 */
public class ShopTeamManageActiviity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private List<ShopMemberBean> mShopMemberBeans;
    private LinearLayoutManager mLinearLayoutManager;
    private ShopTeamManageAdapter mAdapter;

    @Override
    protected int getViewId() {
        return com.ixtevan.zenbenix.R.layout.activity_shop_team_manage;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("团队管理");
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The adapter receives this very list object, so later updates must change its contents
        // rather than reassign the field, or the adapter would keep showing the old list.
        mShopMemberBeans = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new ShopTeamManageAdapter(this, mShopMemberBeans);
        // The activity handles item clicks itself through its OnItemClickListener implementation.
        mAdapter.setOnItemClickListener(this);
        mAdapter.bindToRecyclerView(mRecyclerView);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so the initial load
        // also happens here.
        initData();
    }

    private void initData() {
        ShopApi.getMemberList(new DefaultObserver<ShopMemberListBean>() {
            @Override
            public void onFail(int code, String message) {
                // Failures are only logged, and the list keeps whatever it last showed.
                Logger.d(message);
            }

            @Override
            public void onSuccess(ShopMemberListBean shopMemberListBean) {
                // Clearing before addAll replaces the whole list; with an empty result the list
                // ends up empty.
                mShopMemberBeans.clear();
                List<ShopMemberBean> result = shopMemberListBean.getResult();
                for (ShopMemberBean shopMemberBean:result){
                    // Every member is marked type 1, and type 1 is the only type that onItemClick
                    // opens.
                    shopMemberBean.setType(1);
                }
                mShopMemberBeans.addAll(result);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShopMemberBean shopMemberBean = mShopMemberBeans.get(position);
        if (shopMemberBean.getType()==1){
            Intent i =new Intent(this,ShopTeamMemberActivity.class);
            // The member travels as a Parcelable extra and is read back in ShopTeamMemberActivity
            // under the same key.
            i.putExtra("shopMemberBean",shopMemberBean);
            startActivity(i);
        }
    }
}
