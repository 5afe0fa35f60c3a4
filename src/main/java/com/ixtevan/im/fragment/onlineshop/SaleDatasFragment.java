/*
 * Shows a sales summary as one row, or an "add a shop" empty view when the user has no shop.
 * bindView registers on RxBus, builds the adapter and empty view in initView, and then calls
 * getResq right away. getResq fetches the shop list and, only if at least one shop exists,
 * requests the sales totals. Those totals are wrapped in a one-element list for the adapter.
 * onDestroy unregisters from the bus.
 */
package com.ixtevan.im.fragment.onlineshop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.fragment.BaseFragment;
import com.ixtevan.im.activity.onlineshop.BindShopActivity;
import com.ixtevan.im.fragment.onlineshop.adapter.SalesDatasAdapter;
import com.ixtevan.tt.retrofit.model.zenbenix.AppListAllBean;
import com.ixtevan.tt.retrofit.model.shop.SalesOverviewBean;
import com.ixtevan.tt.retrofit.model.shop.ShopListBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 *  Description: 销售数据
 */
public class SaleDatasFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Created in initView. setAppContentBean and the load callbacks rely on it existing.
     */
    private SalesDatasAdapter overviewCommonAdapter;
    /**
     * The starting data for the adapter. Loaded totals arrive as a new list instead of being added
     * here.
     */
    private List<SalesOverviewBean.ResultBean> list = new ArrayList<>();
    private View emptyView;


    /**
     * This forwards to the adapter, so it needs bindView to have run first.
     */
    public void setAppContentBean(AppListAllBean.ContentBean appContentBean){
        overviewCommonAdapter.setAppContentBean(appContentBean);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        RxBus.get().register(this);
        // initView must come before getResq, because the callbacks use the adapter and the empty
        // view it creates.
        initView();
        getResq();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_sale_data;
    }

    @Override
    public RecyclerView getRecycler() {
        return recycler;
    }

    public void initView() {
        overviewCommonAdapter = new SalesDatasAdapter(list);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Attached with setAdapter directly, unlike the money overview, which uses
        // bindToRecyclerView.
        recycler.setAdapter(overviewCommonAdapter);
        // Inflated once with a null parent and reused whenever there is no shop.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_workonshop_empty, null);
        TextView txt_adddianpu = emptyView.findViewById(R.id.txt_adddianpu);
        txt_adddianpu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens BindShopActivity so the user can add a shop.
                BindShopActivity.open(getContext());
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    public void getResq() {
        ShopApi.shop_list(new DefaultObserver<ShopListBean>() {
            @Override
            public void onFail(int errno, String msg) {
                // The null check means a failure is handled even if initView has not created the
                // adapter yet.
                if (overviewCommonAdapter!=null){
                    overviewCommonAdapter.setNewData(new ArrayList<>());
                    overviewCommonAdapter.setEmptyView(emptyView);
                }
            }

            @Override
            public void onSuccess(ShopListBean shopListBean) {
                // A missing or empty shop list clears the rows and shows the add-shop prompt,
                // without requesting totals.
                if (shopListBean == null || shopListBean.getResult() == null || shopListBean.getResult().getShops() == null || shopListBean.getResult().getShops().isEmpty()){
                    overviewCommonAdapter.setNewData(new ArrayList<>());
                    overviewCommonAdapter.setEmptyView(emptyView);
                    return;
                }
                getSaleTotals();
            }
        });
    }

    private void getSaleTotals(){
        ShopApi.getSaleTotals(new DefaultObserver<SalesOverviewBean>() {
            @Override
            public void onSuccess(SalesOverviewBean salesOverviewBean) {
                // A null result changes nothing, so the previous rows stay on screen.
                if (salesOverviewBean != null && salesOverviewBean.getResult() != null ) {
                    List<SalesOverviewBean.ResultBean> list = new ArrayList<>();
                    list.add(salesOverviewBean.getResult());
                    overviewCommonAdapter.setNewData(list);
                }
            }

            // A failed totals request also leaves the displayed rows unchanged.
            @Override
            public void onFail(int errno, String msg) {

            }
        });
    }
}
