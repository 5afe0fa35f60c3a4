/*
 * Lists stock-out orders through InventoryAdapter, with an empty view reading "暂无出库单". It follows
 * the same flow as the stock-in list but calls ShopApi.getStockOutList and sets the adapter to
 * stock-out mode. bindView creates and binds the adapter, which getData, called from onResume,
 * then uses. Each getData clears the list, requests the first page of pageSize rows, and appends
 * the rows returned.
 */
package com.ixtevan.im.fragment.onlineshop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.fragment.BaseFragment;
import com.ixtevan.im.fragment.onlineshop.adapter.InventoryAdapter;
import com.ixtevan.tt.retrofit.model.shop.StockInOrOutBean;
import com.ixtevan.tt.retrofit.model.shop.StockOutBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：出库单
 */
public class InventoryManagerOutFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;



    /**
     * Set back to 1 at the start of every getData call and never increased, so later pages are
     * never requested.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Edited by getData and then redrawn by notifying the adapter that was constructed from this
     * list.
     */
    private List<StockInOrOutBean> dataBeanList;
    private InventoryAdapter inventoryManagerAdapter;

    /**
     * Built in the constructor so bindView can hand the list to the adapter.
     */
    public InventoryManagerOutFragment() {
        dataBeanList = new ArrayList<>();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_inventory_manager;
    }

    @Override
    public RecyclerView getRecycler() {
        return recycler;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {

        inventoryManagerAdapter = new InventoryAdapter(dataBeanList);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_inventory_manager_no_data, null);
        TextView textView = view.findViewById(R.id.txt_no_data);
        textView.setText("暂无出库单");
        inventoryManagerAdapter.setEmptyView(view);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));

        inventoryManagerAdapter.bindToRecyclerView(recycler);
        // false puts the shared adapter in stock-out mode, unlike the stock-in fragment.
        inventoryManagerAdapter.setStockIn(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on each resume keeps the orders current after leaving and coming back.
        getData();
    }


    public void getData() {
        page = 1;
        // Always true right after the reset; existing rows are dropped before the request is made.
        if (page == 1) {
            dataBeanList.clear();
            inventoryManagerAdapter.notifyDataSetChanged();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", pageSize);
        ShopApi.getStockOutList(map, new DefaultObserver<StockOutBean>() {
            @Override
            public void onSuccess(StockOutBean stockOutBean) {
                // When the reply, its result, or its data is null or empty, load-more ends and the
                // cleared list is redrawn.
                if (stockOutBean == null || stockOutBean.getResult() == null || stockOutBean.getResult().getData()==null  ||stockOutBean.getResult().getData().isEmpty()) {
                    inventoryManagerAdapter.loadMoreEnd(false);
                    inventoryManagerAdapter.notifyDataSetChanged();
                } else {
                    // Load-more completes only when the page is full and the pre-append count
                    // differs from the total. For example, 10 rows with total 10 and 0 held gives
                    // complete; 3 rows gives end.
                    if (stockOutBean.getResult().getData().size() >= pageSize&& dataBeanList.size()!=stockOutBean.getResult().getTotal()) {
                        inventoryManagerAdapter.loadMoreComplete();
                    } else {
                        inventoryManagerAdapter.loadMoreEnd(false);
                    }
                    dataBeanList.addAll(stockOutBean.getResult().getData());
                    inventoryManagerAdapter.notifyDataSetChanged();
                }
            }

            // An error leaves the list cleared and unchanged.
            @Override
            public void onFail(int errno, String msg) {

            }
        });

    }


}
