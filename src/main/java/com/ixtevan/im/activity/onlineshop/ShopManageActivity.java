/*
 * Lists the user's shops followed by a blank entry that opens the shop-binding page, and deletes a
 * shop after a confirmation dialog. initData fetches the list on every onResume, so coming back
 * from the binding page shows newly bound shops. A confirmed delete calls shopDelete and, on
 * success, reloads through initData instead of editing the list locally. The drag setup reorders a
 * separate copy, mSortList, and then copies it into the adapter's list.
 */
package com.ixtevan.im.activity.onlineshop;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.orhanobut.logger.Logger;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.IPhoneDialog;
import com.ixtevan.im.activity.onlineshop.adpater.ShopManageAdapter;
import com.ixtevan.im.activity.onlineshop.view.ShopManageSpacesItemDecoration;
import com.ixtevan.imsdk.R;
import com.ixtevan.imui.utils.DisplayUtil;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.shop.ManageShopListBean;
import com.ixtevan.tt.retrofit.model.shop.ShopBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 店铺管理页面
 */
public class ShopManageActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @Override
    protected int getViewId() {
        return com.ixtevan.zenbenix.R.layout.activity_shop_manage;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private ShopManageAdapter mAdapter;
    /**
     * Backing list of mAdapter, which was built over this same instance and is changed in place.
     */
    private List<ShopBean> mShopListBeanList;
    /**
     * Holds the dragged shop between drag start and drag end.
     */
    private ShopBean mShopListBean;
    /**
     * Working copy used for drag reordering; it is copied back into mShopListBeanList when a drag
     * ends.
     */
    private List<ShopBean> mSortList;

    private LinearLayoutManager mLinearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("店铺管理");
        initRecyclerView();
    }

    /**
     * 初始化适配器
     */
    private void initRecyclerView() {
        mShopListBeanList = new ArrayList<>();
        mSortList = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addItemDecoration(new ShopManageSpacesItemDecoration(DisplayUtil.dp2px(mContext, 16)));
        mAdapter = new ShopManageAdapter(mShopListBeanList);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, rather than once in onCreate, picks up shops bound in
        // BindShopActivity.
        initData();
    }

    /**
     * Item拖动
     */
    private void initDragView() {
        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        OnItemDragListener mOnItemDragListener = new OnItemDragListener() {

            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // The item is taken out at drag start and put back at the drop position at drag
                // end; e.g. dragging index 0 in [A, B, C, D] to 2 gives [B, C, D] and then [B, C,
                // A, D].
                mShopListBean = mSortList.get(pos);
                mSortList.remove(pos);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewholder, int pos) {
                mSortList.add(pos, mShopListBean);
                // Rebuilds the adapter's list from the reordered copy, so both lists end up in the
                // same order.
                mShopListBeanList.clear();
                mShopListBeanList.addAll(mSortList);
                mAdapter.notifyDataSetChanged();
            }
        };
        // Only touches on the lin_parent view start a drag.
        mAdapter.enableDragItem(mItemTouchHelper, com.ixtevan.zenbenix.R.id.lin_parent, true);
        mAdapter.setOnItemDragListener(mOnItemDragListener);
    }

    private void initData() {

        ShopApi.getShopList(new DefaultObserver<ManageShopListBean>() {
            @Override
            public void onFail(int code, String msg) {
                Logger.d(msg);
            }

            @Override
            public void onSuccess(ManageShopListBean manageShopListBean) {
                mShopListBeanList.clear();
                // A blank bean of type 2 appended last acts as the add-shop row; onItemClick opens
                // the binding page for type 2.
                ShopBean shopListBean = new ShopBean();
                shopListBean.setType(2);
                mShopListBeanList.addAll(manageShopListBean.getResult().getShops());
                mShopListBeanList.add(shopListBean);
                mSortList.addAll(mShopListBeanList);
                mAdapter.notifyDataSetChanged();
            }


        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Taps on rows whose type is not 2 do nothing.
        int type = mShopListBeanList.get(i).getType();
        if (type == 2) {
            BindShopActivity.open(this);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Only the row's delete view is handled here; taps on other child views fall through.
            case com.ixtevan.zenbenix.R.id.tv_delete:
                deleteShop(mShopListBeanList.get(position));
                break;

        }
    }

    public void deleteShop(ShopBean shopBean) {
        new IPhoneDialog.Builder()
                .setContext(mContext)
                .setTitleText("提示")
                .setCancelText("取消")
                .setEnsureText("确定")
                .setCenterText("是否删除店铺")
                .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {

                    @Override
                    public void ok() {
                        Map<String, Object> map = new HashMap<>();
                        // The server is sent the shop's shop_sn under the key "ShopSn".
                        map.put("ShopSn", shopBean.getShop_sn());
                        ShopApi.shopDelete(map, new DefaultObserver<BaseBean>() {
                            @Override
                            public void onFail(int code, String msg) {
                                // On failure the server message is shown and the list is left
                                // unchanged.
                                ToastUtils.showToast(msg);
                            }

                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                // A full reload keeps the list, including the trailing add-shop
                                // row, in step with the server.
                                initData();
                            }


                        });
                    }

                    @Override
                    public void cancel() {

                    }
                }).build();
    }
}
