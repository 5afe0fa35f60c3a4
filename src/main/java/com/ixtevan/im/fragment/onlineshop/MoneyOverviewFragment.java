/*
 * Shows the shop account overview as a single row, or an "add a shop" empty view when the user has
 * no shop or a load fails. bindView registers on RxBus and builds the adapter and empty view in
 * initView, and onDestroy unregisters. getResq first fetches the shop list and fetches the account
 * overview only if at least one shop exists. The overview result is wrapped in a one-element list
 * for the adapter. setAppContentBean forwards to the adapter, so it must be called after bindView
 * has created it.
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
import com.ixtevan.im.fragment.onlineshop.adapter.MoneyOverviewAdapter;
import com.ixtevan.tt.retrofit.model.zenbenix.AppListAllBean;
import com.ixtevan.tt.retrofit.model.shop.AcountOverviewDeatilBean;
import com.ixtevan.tt.retrofit.model.shop.ShopListBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 财务数据
 */
public class MoneyOverviewFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    private MoneyOverviewAdapter moneyOverviewAdapter;
    /**
     * The adapter starts with this empty list. Later loads pass it new lists through setNewData
     * instead of filling this one.
     */
    private List<AcountOverviewDeatilBean.ResultBean> list = new ArrayList<>();
    /**
     * Inflated once in initView and reused for the no-shop, shop-list-failure and null-overview
     * cases.
     */
    private View emptyView;


    /**
     * moneyOverviewAdapter is null until initView runs, so calling this earlier throws a
     * NullPointerException.
     */
    public void setAppContentBean(AppListAllBean.ContentBean appContentBean) {
        moneyOverviewAdapter.setAppContentBean(appContentBean);
    }

    public MoneyOverviewFragment() {
        // Required empty public constructor

    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // Paired with the unregister call in onDestroy.
        RxBus.get().register(this);
        initView();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_money_overview;
    }

    @Override
    public RecyclerView getRecycler() {
        return recycler;
    }

    public void initView() {
        moneyOverviewAdapter = new MoneyOverviewAdapter(list);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        moneyOverviewAdapter.bindToRecyclerView(recycler);
        // The empty view is only prepared here. It is attached to the adapter only when a load
        // ends with nothing to show.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_workonshop_empty, null);
        TextView txt_adddianpu = emptyView.findViewById(R.id.txt_adddianpu);
        txt_adddianpu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the link in the empty view opens BindShopActivity so the user can add a
                // shop.
                BindShopActivity.open(getContext());
            }
        });

    }

    @Override
    public void getResq() {
        // This is a two-step load. The account overview is requested only after the shop list
        // shows at least one shop.
        ShopApi.shop_list(new DefaultObserver<ShopListBean>() {
            @Override
            public void onFail(int errno, String msg) {
                // A failed shop-list request is treated the same as having no shops. It clears the
                // rows and shows the add-shop prompt.
                moneyOverviewAdapter.setNewData(new ArrayList<>());
                moneyOverviewAdapter.setEmptyView(emptyView);
            }

            @Override
            public void onSuccess(ShopListBean shopListBean) {
                if (shopListBean == null || shopListBean.getResult() == null || shopListBean.getResult().getShops() == null || shopListBean.getResult().getShops().isEmpty()) {
                    moneyOverviewAdapter.setNewData(new ArrayList<>());
                    moneyOverviewAdapter.setEmptyView(emptyView);
                    // Redraws after switching to the empty view.
                    moneyOverviewAdapter.notifyDataSetChanged();
                    return;
                }
                getMoneyOverview();
            }
        });
    }


    private void getMoneyOverview() {
        ShopApi.getAccountOverviewForDetail(new DefaultObserver<AcountOverviewDeatilBean>() {
            @Override
            public void onSuccess(AcountOverviewDeatilBean acountOverviewDeatilBean) {
                if (acountOverviewDeatilBean != null && acountOverviewDeatilBean.getResult() != null) {
                    // The local list shadows the field. The overview has one result, shown as one
                    // row.
                    List<AcountOverviewDeatilBean.ResultBean> list = new ArrayList<>();
                    list.add(acountOverviewDeatilBean.getResult());
                    moneyOverviewAdapter.setNewData(list);
                }else {
                    // A null overview also falls back to the add-shop empty view.
                    moneyOverviewAdapter.setNewData(new ArrayList<>());
                    moneyOverviewAdapter.setEmptyView(emptyView);
                }
            }

            // If the overview request fails, the current rows are left in place.
            @Override
            public void onFail(int errno, String msg) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Unregisters from RxBus, matching the register call in bindView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
