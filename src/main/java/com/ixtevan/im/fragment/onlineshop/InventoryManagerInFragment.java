/*
 * Lists stock-in orders in a RecyclerView through InventoryAdapter, with an empty view reading
 * "暂无入库单". bindView builds the adapter over dataBeanList and binds it; onResume then calls
 * getData, which needs that adapter to exist. Each call clears the list, requests page 1 with
 * pageSize rows from ShopApi.getStockInList, and appends what comes back. The list refreshes every
 * time the fragment resumes.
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
import com.ixtevan.tt.retrofit.model.shop.StockInBean;
import com.ixtevan.tt.retrofit.model.shop.StockInOrOutBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：入库单
 */
public class InventoryManagerInFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Reset to 1 on every getData call and never advanced, so only the first pageSize rows are
     * ever requested.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * getData clears and appends to this list, then notifies the adapter that was built from it.
     */
    private List<StockInOrOutBean> dataBeanList;
    private InventoryAdapter inventoryManagerAdapter;

    /**
     * The list is created here so it exists before bindView passes it to the adapter.
     */
    public InventoryManagerInFragment() {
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
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_inventory_manager_no_data, null);
        TextView textView = view.findViewById(R.id.txt_no_data);
        textView.setText("暂无入库单");
        inventoryManagerAdapter.setEmptyView(view);
        inventoryManagerAdapter.bindToRecyclerView(recycler);
        // true marks this adapter as showing stock-in orders; the stock-out fragment passes false.
        inventoryManagerAdapter.setStockIn(true);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading here refreshes the orders after the user returns from another screen.
        getData();
    }



    public void getData() {
        page = 1;
        // Always true, since page was just set to 1. Old rows are cleared before the request is
        // sent.
        if (page == 1) {
            dataBeanList.clear();
            inventoryManagerAdapter.notifyDataSetChanged();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", pageSize);
        ShopApi.getStockInList(map, new DefaultObserver<StockInBean>() {
            @Override
            public void onSuccess(StockInBean stockInBean) {
                // A null or empty reply closes load-more and redraws with the list already
                // cleared.
                if (stockInBean == null || stockInBean.getResult() == null ||stockInBean.getResult().getData()==null || stockInBean.getResult().getData().isEmpty()) {
                    inventoryManagerAdapter.loadMoreEnd(false);
                    inventoryManagerAdapter.notifyDataSetChanged();
                } else {
                    // Load-more stays open only when a full page came back and the count held
                    // before appending differs from the total. For example, 10 rows with total 25
                    // and 0 held gives complete; 7 rows gives end.
                    if (stockInBean.getResult().getData().size() >= pageSize && dataBeanList.size()!=stockInBean.getResult().getTotal()) {
                        inventoryManagerAdapter.loadMoreComplete();
                    } else {
                        inventoryManagerAdapter.loadMoreEnd(false);
                    }
                    dataBeanList.addAll(stockInBean.getResult().getData());
                    inventoryManagerAdapter.notifyDataSetChanged();
                }
            }

            // A failure does nothing, so the list stays as cleared above.
            @Override
            public void onFail(int errno, String msg) {

            }
        });

    }




}
