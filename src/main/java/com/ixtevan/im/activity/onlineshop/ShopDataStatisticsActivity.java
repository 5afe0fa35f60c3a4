/*
 * Shows sales statistics, plus finance statistics in the all-shops view, for either every shop or
 * one shop picked from a drop-down list. getShopList loads the shops, puts an "all data" entry in
 * front of them, hands that list to the popup and requests the aggregate totals. Picking an entry
 * in the popup, or pulling to refresh, calls getTotal again; for the all-shops case getTotal then
 * chains getFinance. The two requests share mRequestSeq, so callbacks from a selection that has
 * since been replaced are dropped and do not write into the current list.
 */
package com.ixtevan.im.activity.onlineshop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.StringUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.onlineshop.adpater.ShopDataStatisticsAdapter;
import com.ixtevan.im.activity.onlineshop.view.ShopDataSpacesItemDecoration;
import com.ixtevan.im.activity.onlineshop.view.ShopListPop;
import com.ixtevan.imui.utils.DisplayUtil;
import com.ixtevan.tt.retrofit.model.shop.FinanceDataStatisticBean;
import com.ixtevan.tt.retrofit.model.shop.ManageShopListBean;
import com.ixtevan.tt.retrofit.model.shop.SellDataStatisticBean;
import com.ixtevan.tt.retrofit.model.shop.ShopBean;
import com.ixtevan.tt.retrofit.model.shop.ShopDataStatisticBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopDataStatisticsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Override
    protected int getViewId() {
        return R.layout.activity_data_statistics;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @BindView(R.id.data_name)
    TextView mDataName;
    @BindView(R.id.data_jiantou)
    ImageView mDataJiantou;
    @BindView(com.ixtevan.imsdk.R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.my_bottom_refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout mNoData;
    @BindView(R.id.ll_data)
    LinearLayout mData;

    /**
     * Entries shown in the popup; after a successful load index 0 is the "all data" entry, so
     * popup positions index straight into this list.
     */
    private List<ShopBean> mListBeans;
    private ShopListPop mShopListPop;

    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Backing list of mAdapter, which was built over this same instance; it is cleared and
     * refilled in place and then notified, so it must not be reassigned.
     */
    private List<ShopDataStatisticBean> mDataStatisticdListBeans;
    private ShopDataStatisticsAdapter mAdapter;
    /**
     * Current selection, with null meaning all shops; onRefresh reuses it so a pull-to-refresh
     * repeats whatever is on screen.
     */
    private String mShopId = null;
    /** Counts getTotal calls so that responses to an older selection or refresh are ignored. */
    private int mRequestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("数据统计");
        mDataName.setText("全部数据");
        mTopBarLine.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.lan));
        // Kept hidden until the shop list result decides between the no-data and data layouts.
        mNoData.setVisibility(View.GONE);
        // The order matters: getShopList's callbacks use mListBeans, mAdapter and mShopListPop, so
        // these must exist before initData starts the request.
        initView();
        initPopwindow();
        initData();
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped only in the getTotal or getFinance callbacks, on success or
        // failure.
        getTotal(mShopId);
    }

    @OnClick({R.id.data_name,R.id.tv_bind_shop})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.data_name:
                mShopListPop.showAsDropDown(mDataName);
                break;
            case R.id.tv_bind_shop:
                BindShopActivity.open(this);
                break;
        }
    }

    private void initView(){
        mListBeans = new ArrayList<>();
        mDataStatisticdListBeans = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addItemDecoration(new ShopDataSpacesItemDecoration(DisplayUtil.dp2px(mContext, 16)));
        mAdapter = new ShopDataStatisticsAdapter(this, mDataStatisticdListBeans);
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    private void initPopwindow() {
        mShopListPop = new ShopListPop(this, mDataJiantou, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShopListPop.setListPopListener(new ShopListPop.ListPopListener() {
            @Override
            public void show() {
                mDataJiantou.setImageResource(R.drawable.data_statistics_arrow_up);
            }

            @Override
            public void dismiss() {
                mDataJiantou.setImageResource(R.drawable.data_statistics_arrow_down);
            }

            @Override
            public void selectItem(int position) {
                // Entries of type 3 open the binding page instead of loading statistics; any other
                // entry becomes the single selected one, e.g. choosing position 2 of four entries
                // leaves select values 2, 2, 1, 2.
                ShopBean shopListBean = mListBeans.get(position);
                if (shopListBean.getType() != 3) {

                    for (int i = 0; i < mListBeans.size(); i++) {
                        ShopBean shop = mListBeans.get(i);
                        if (i == position) {
                            shop.setSelect(1);
                        } else {
                            shop.setSelect(2);
                        }
                    }
                    // Pushes the updated select flags back to the popup so its list shows the new
                    // selection.
                    mShopListPop.setRecyclerData(mListBeans);
                    mDataName.setText(shopListBean.getShop_name());
                    // The request is keyed by shop_sn, not shop_id.
                    getTotal(shopListBean.getShop_sn());

                } else {
                    BindShopActivity.open(ShopDataStatisticsActivity.this);
                }


            }
        });
    }

    private void initData(){
        getShopList();
    }

    public void getShopList() {
        ShopApi.getShopList(new DefaultObserver<ManageShopListBean>() {
            @Override
            public void onFail(int code, String msg) {
                Logger.d(msg);
                setNoDataView(true);
            }

            @Override
            public void onSuccess(ManageShopListBean response) {
                // Cleared before the size check, so an empty result leaves no stale entries in the
                // popup list.
                mListBeans.clear();
                List<ShopBean> shops = response.getResult().getShops();
                // With no shops the no-data layout is shown and getTotal is never called, so no
                // statistics request is made.
                if (shops.size() <= 0) {
                    setNoDataView(true);
                    return;
                }
                setNoDataView(false);
                // Every shop from the server becomes an ordinary unselected entry of type 2.
                for (ShopBean shopListBean : shops) {
                    shopListBean.setType(2);
                    shopListBean.setSelect(2);
                }
                //全部数据
                ShopBean shopListBean = new ShopBean();
                shopListBean.setShop_name("全部数据");
                shopListBean.setShop_id(null);
                shopListBean.setType(1);
                shopListBean.setSelect(1);
                mListBeans.add(shopListBean);
                mListBeans.addAll(shops);
                mShopListPop.setRecyclerData(mListBeans);
                getTotal(null);
            }
        });
    }

    public void setNoDataView(boolean isNoData) {
        mNoData.setVisibility(isNoData ? View.VISIBLE : View.GONE);
        mData.setVisibility(isNoData ? View.GONE : View.VISIBLE);
    }

    public void getTotal(String id) {
        // Stored before the request so refresh sees this selection.
        mShopId = id;
        // Each call bumps the counter and its callbacks compare against the live field; e.g.
        // selecting shop A (seq 1) and then shop B (seq 2) before A answers makes A's callbacks
        // see 1 != 2 and return without touching B's list.
        final int seq = ++mRequestSeq;
        // Cleared right away, but the view is only notified inside the callbacks.
        mDataStatisticdListBeans.clear();
        Map<String, Object> map = new HashMap<>();
        // A null or empty id sends no shop_id at all, which is how the aggregate request is made.
        if (!StringUtils.isEmpty(id)) {
            map.put("shop_id", id);
        }
        ShopApi.getTotal(map, new DefaultObserver<SellDataStatisticBean>() {
            @Override
            public void onFail(int code, String msg) {
                if (seq != mRequestSeq) return;
                Logger.d(msg);
                // Notifying on failure shows the already-cleared list as empty instead of the
                // previous selection's data.
                mAdapter.notifyDataSetChanged();
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(SellDataStatisticBean response) {
                if (seq != mRequestSeq) return;
                ShopDataStatisticBean shopDataStatisticBean = new ShopDataStatisticBean();
                shopDataStatisticBean.setSellDataStatisticBean(response);
                shopDataStatisticBean.setType(1);

                mDataStatisticdListBeans.add(shopDataStatisticBean);
                // Only the aggregate view also fetches finance data; the spinner is then stopped
                // by getFinance's callbacks. A single shop ends with just the one sales item.
                if (TextUtils.isEmpty(id)) {
                    getFinance(id);
                } else {
                    //具体单个店铺
                    mAdapter.notifyDataSetChanged();
                    refreshLayout.setRefreshing(false);
                }

            }
        });

    }

    public void getFinance(String id) {
        Map<String, Object> map = new HashMap<>();
        if (!StringUtils.isEmpty(id)) {
            map.put("shop_id", id);
        }
        // Takes the current value without incrementing, so this request belongs to the same round
        // as the getTotal that called it; any later getTotal call invalidates both.
        final int seq = mRequestSeq;
        ShopApi.getFinance(map, new DefaultObserver<FinanceDataStatisticBean>() {
            @Override
            public void onFail(int code, String msg) {
                if (seq != mRequestSeq) return;
                Logger.d(msg);
                mAdapter.notifyDataSetChanged();
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(FinanceDataStatisticBean response) {
                if (seq != mRequestSeq) return;
                ShopDataStatisticBean shopDataStatisticBean = new ShopDataStatisticBean();
                shopDataStatisticBean.setFinanceDataStatisticBean(response);
                shopDataStatisticBean.setType(2);

                // Appended after the sales item, so the aggregate list is always sales (type 1)
                // first, then finance (type 2).
                mDataStatisticdListBeans.add(shopDataStatisticBean);
                mAdapter.notifyDataSetChanged();

                refreshLayout.setRefreshing(false);
            }
        });
    }
}
