/*
 * Inventory dashboard: a RecyclerView shows two fixed items, a summary backed by
 * InventoryManagerNormalBean and a pager item, through InventoryManagerAdapter together with a
 * nested-scrolling parent. Summary data comes from ShopApi.getStockKanBan, fetched on every
 * onResume and on each pull-to-refresh. On success the result is written into the shared summary
 * bean and only item 0 is redrawn. Taps inside the adapter arrive as a position code that opens
 * one of several stock screens.
 */
package com.ixtevan.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.model.InventoryManagerNormalBean;
import com.ixtevan.zenbenix.model.InventoryManagerViewPagerBean;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.VerticalSwipeRefreshLayout;
import com.ixtevan.im.activity.onlineshop.view.NestedScrollingParent2LayoutImpl3;
import com.ixtevan.im.fragment.onlineshop.adapter.InventoryManagerAdapter;
import com.ixtevan.tt.retrofit.model.shop.StockKanBanBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class InventoryManagerActivity extends BaseActivity {
    /**
     * The same instance stays in multiItemEntityList, and getStockKanBann mutates it in place
     * instead of replacing the list entry.
     */
    private InventoryManagerNormalBean inventoryManagerNormalBean;
    /**
     * Filled once in initView with exactly two entries in fixed order, the summary bean first and
     * the pager bean second; notifyItemChanged(0) relies on the summary being first.
     */
    private List<MultiItemEntity> multiItemEntityList = new ArrayList<>();
    private InventoryManagerAdapter inventoryManagerAdapter;


    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.nested_scrolling)
    NestedScrollingParent2LayoutImpl3 nestedScrolling;

    @BindView(R.id.img_close)
    ImageView imgClose;




    public static void open(Context context) {
        Intent intent = new Intent(context, InventoryManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void statusBar() {
        ImmersionBar.with(this).reset().statusBarColor(R.color.add_shop_my_status_bar)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true).keyboardEnable(false).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses the @BindView fields, so they must already be bound when super.onCreate
        // returns.
        initView();

    }

    @BindView(R.id.swipeRefreshLayout)
    VerticalSwipeRefreshLayout swipeRefreshLayout;

    private void initView() {
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Logger.e("垂直方向:" + dy);
                // Pull-to-refresh only while the list is scrolled to the top
                if (recyclerView.computeVerticalScrollOffset() > 0) {
                    swipeRefreshLayout.setEnabled(false);
                } else {
                    swipeRefreshLayout.setEnabled(true);
                }
            }
        });

        swipeRefreshLayout.setColorSchemeResources(R.color.main);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // getStockKanBann is asynchronous, so the spinner is stopped in its callbacks, not
                // here; update() runs at once, before the response arrives.
                getStockKanBann();
                inventoryManagerAdapter.update();
            }
        });


        inventoryManagerNormalBean = new InventoryManagerNormalBean();
        multiItemEntityList.add(inventoryManagerNormalBean);
        multiItemEntityList.add(new InventoryManagerViewPagerBean());
        inventoryManagerAdapter = new InventoryManagerAdapter(this, multiItemEntityList, nestedScrolling, new InventoryManagerAdapter.InventoryMangerClick() {
            @Override
            public void onClick(int position, int fee_type) {
                // Codes 0 to 5 each open a screen and any other code does nothing. Only code 5
                // forwards fee_type, while code 2 opens StockQueryActivity without one.
                switch (position) {
                    case 0:
                        AddInStockActivity.open(mContext);
                        break;
                    case 1:
                        AddOutStockActivity.open(mContext);
                        break;
                    case 2:
                        StockQueryActivity.open(mContext);
                        break;
                    case 3:
                        StockInfoActivity.open(mContext);
                        break;
                    case 4:
                        StockWarningActivity.open(mContext);
                        break;
                    case 5:
                        StockQueryActivity.open(mContext,fee_type);
                        break;
                }


            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(mContext));

        // Change animations are off and every duration is zero, so the notifyItemChanged(0) after
        // each fetch redraws the summary in place without a cross-fade.
        SimpleItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        itemAnimator.setRemoveDuration(0);
        itemAnimator.setChangeDuration(0);
        itemAnimator.setAddDuration(0);
        itemAnimator.setMoveDuration(0);
        recycler.setItemAnimator(itemAnimator);
        // The layout manager and animator are set on recycler before the adapter is attached here.
        inventoryManagerAdapter.bindToRecyclerView(recycler);


        // The left button and imgClose both just finish the activity.
        setleftButton(R.drawable.inventory_manager_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first show right after onCreate,
        // so onCreate makes no fetch of its own.
        getStockKanBann();
    }

    private void getStockKanBann() {
        ShopApi.getStockKanBan(new DefaultObserver<StockKanBanBean>() {
            @Override
            public void onFail(int errCode, String msg) {
                // Both callbacks stop the refresh spinner, so a failed request does not leave it
                // spinning.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(StockKanBanBean stockKanBanBean) {
                swipeRefreshLayout.setRefreshing(false);
                // A null response or null result keeps the previously shown summary and skips the
                // redraw.
                if (stockKanBanBean == null || stockKanBanBean.getResult() == null) {
                    return;
                }
                inventoryManagerNormalBean.setResultBean(stockKanBanBean.getResult());
                inventoryManagerAdapter.notifyItemChanged(0);
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_inventory_manager;
    }

    @Override
    protected boolean isShowToolbar() {
        // The screen supplies its own close control in imgClose.
        return false;
    }
}
