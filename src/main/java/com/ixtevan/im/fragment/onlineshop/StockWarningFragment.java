/*
 * Shows a paged list of stock-warning items, with pull-to-refresh and load-more. The "type"
 * argument given to newInstance is read in onCreate and sent as the warning_type filter.
 * getStockList is the one entry point for the first load, refresh and load-more: it updates the
 * shared page counter, calls ShopApi, and sends the result to handlerStockList. handlerStockList
 * merges or replaces mDatas, then tells the adapter whether more pages remain. The fragment
 * registers on RxBus in onCreate and unregisters in onDestroy, and the view bindings live from
 * onCreateView to onDestroyView.
 */
package com.ixtevan.im.fragment.onlineshop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.widget.recycleview.SpacesItemDecoration;
import com.ixtevan.im.activity.onlineshop.adpater.StockSnapshotAdapter;
import com.ixtevan.imsdk.R;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.shop.StockSnapshopListBean;
import com.ixtevan.tt.retrofit.model.shop.StockWarningResultBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 库存预警列表
 */
public class StockWarningFragment extends Fragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.ixtevan.zenbenix.R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private View inflate;
    private Unbinder unbinder;
    private StockSnapshotAdapter mAdapter;
    /**
     * One-based page number shared by refresh and load-more; refresh resets it to 1, load-more
     * raises it before the request, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Page size sent as "size"; a returned page shorter than this is treated as the last page.
     */
    private int pageSize = 20;
    private List<StockSnapshopListBean> mDatas=new ArrayList<>();
    /**
     * Stays 0 when the fragment has no arguments, which leaves warning_type out of the request.
     */
    private int type;

    public static StockWarningFragment newInstance(int warningType) {

        Bundle args = new Bundle();
        StockWarningFragment fragment = new StockWarningFragment();
        args.putInt("type",warningType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
        if (getArguments()!=null){
            // Defaults to 1 when arguments exist but lack the "type" key.
            type = getArguments().getInt("type",1);
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(com.ixtevan.zenbenix.R.layout.fragment_stock_warning, container,false);
        unbinder = ButterKnife.bind(this, inflate);
        initViews(inflate);
        // Starts the first page as soon as the view is built, so every recreated view reloads from
        // page 1.
        getStockList(false);

        return inflate;
    }

    private void initViews(View inflate) {
        swipeRefreshLayout.setColorSchemeResources(com.ixtevan.zenbenix.R.color.main);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getStockList(false);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        SpacesItemDecoration decoration = new SpacesItemDecoration(ScreenUtil.dip2px(16));
        recyclerView.addItemDecoration(decoration);
        mAdapter = new StockSnapshotAdapter(mDatas);
        mAdapter.setType(1);
        recyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(recyclerView);
        // Load-more stays off while the loaded rows do not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage(recyclerView);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Skips the request when loading more has been turned off, for example after
                // loadMoreEnd.
                if (!mAdapter.isLoadMoreEnable()) {
                    return;
                }

                getStockList(true);
            }
        }, recyclerView);
    }

    /***
     * 获取库存预警列表
     */
    private void getStockList(final boolean isLoadmore){
        if(!isLoadmore){
            page=1;
        }else{
            page=page+1;
        }

        Map<String,Object> map=new HashMap<>();
        map.put("page",page);
        map.put("size",pageSize);
        if (type>0)
            map.put("warning_type",type);
        ShopApi.getStockWarningList(map, new DefaultObserver<StockWarningResultBean>() {
            @Override
            public void onFail(int code, String message) {
                ToastUtils.showToast(message);
                // ButterKnife nulls bound views on unbind, so a reply that arrives after
                // onDestroyView stops here.
                if (swipeRefreshLayout == null) return;
                if (isLoadmore){
                    // Puts back the page that failed, so the next load-more asks for the same page
                    // again.
                    page--;
                    mAdapter.loadMoreComplete();
                }else {
                    swipeRefreshLayout.setRefreshing(false);
                }
                initEmptyView();
            }

            @Override
            public void onSuccess(StockWarningResultBean data) {
                int total = data.getResult().getTotal();
                List<StockSnapshopListBean> list = data.getResult().getData();
                handlerStockList(isLoadmore,total,list);
            }
        });

    }
    private void handlerStockList(boolean isLoadMore,int total,List<StockSnapshopListBean> data) {
        if (swipeRefreshLayout == null) return;
        if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
        if (isLoadMore){
            if (data!=null) mDatas.addAll(data);
        }else {
            // A refresh keeps the returned list itself as mDatas, so the next load-more appends to
            // that list.
            mDatas=data;
        }
        if (mDatas==null) mDatas=new ArrayList<>();
        mAdapter.replaceData(mDatas);
        // Example with total 45: pages of 20, 20 and 5 give sizes 20 and 40 (more to come), then
        // 45, which is not below 45 and is also a short page, so loadMoreEnd is called.
        if (mDatas.size() <total&&data!=null&&data.size()==pageSize){
            mAdapter.loadMoreComplete();
        }else {
            mAdapter.loadMoreEnd();
        }
        initEmptyView();
    }


    private void initEmptyView() {
        // The empty view is built and styled only once; the adapter shows it whenever the list is
        // empty.
        if (mAdapter.getEmptyView() == null){
            mAdapter.setEmptyView(com.ixtevan.zenbenix.R.layout.adapter_inventory_manager_no_data,recyclerView);
            mAdapter.getEmptyView().findViewById(com.ixtevan.zenbenix.R.id.no_date_root).setBackground(null);
            TextView textView = mAdapter.getEmptyView().findViewById(com.ixtevan.zenbenix.R.id.txt_no_data);
            if (textView!=null)
            textView.setText("库存健康\n没有需要预警的商品");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which the null checks in the network callbacks rely on.
        unbinder.unbind();
    }


}
