/*
 * Shows a paged list of account record entries under sticky date headers and reports each
 * first-page result to an OnLoadDataListener. getResq first asks ShopApi for the shop list and
 * records in mIsHasShop whether any shop is bound. It then calls getData with the stored account
 * id and date. getData sends page and PAGE_SIZE to ShopApi.getAccountRecords and either replaces
 * or appends adapter rows. The list field mirrors the adapter's data so the header callbacks can
 * read each row's date, and clearData detaches the header decoration that a later success attaches
 * again.
 */
package com.ixtevan.im.fragment.onlineshop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.OnGroupClickListener;
import com.gavin.com.library.listener.PowerGroupListener;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.fragment.BaseFragment;
import com.ixtevan.im.activity.onlineshop.BindShopActivity;
import com.ixtevan.im.adapter.AccountFlowAdapter;
import com.ixtevan.im.widget.AdapterLoadMoreView;
import com.ixtevan.imui.utils.DateUtil;
import com.ixtevan.imui.utils.DisplayUtil;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.AppListAllBean;
import com.ixtevan.tt.retrofit.model.shop.AccountRecordsBean;
import com.ixtevan.tt.retrofit.model.shop.AssetRecordsDetailsBean;
import com.ixtevan.tt.retrofit.model.shop.ShopListBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountInfoListFragment extends BaseFragment {

    /**
     * One-based page of the request in flight or last loaded; getMoreDatas raises it before asking
     * and a failed load-more lowers it back.
     */
    private int page = 1;
    private static final int PAGE_SIZE = 20 ;
    /**
     * Null until the first successful page, then the adapter's own data list; the header callbacks
     * return null for any position beyond its size.
     */
    private List<AssetRecordsDetailsBean> list;
    private AccountFlowAdapter mAccountFlowAdapter;
    /**
     * False until getResq sees a non-empty shop list; while false, the success handler in getData
     * returns right after notifying the listener, so no rows are added.
     */
    private boolean mIsHasShop;
    /**
     * Zero or less means no account filter, and the query then leaves out the account key.
     */
    private int mAccountId = 0;
    /**
     * Empty means no date filter; it also keeps the last date passed to getData so load-more and
     * getResq repeat the same filter.
     */
    private String mDate = "" ;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private OnLoadDataListener listener;
    private View mNoBindEmptyView;
    private View mNoDataEmptyView;
    private PowerfulStickyDecoration decoration;

    /**
     * Forwards to the adapter, which exists only after bindView has run initView, so calling this
     * earlier throws NullPointerException.
     */
    public void setAppContentBean(AppListAllBean.ContentBean appContentBean) {
        mAccountFlowAdapter.setAppContentBean(appContentBean);
    }

    public void setIsOnShopLine(boolean isOnShopLine) {
        mAccountFlowAdapter.setOnShopWorkLine(isOnShopLine);
    }

    /**
     * Gets the first page's records, or null when a load fails or the list is cleared; load-more
     * pages are not reported.
     */
    public interface OnLoadDataListener {
        void onLoadDone(AccountRecordsBean accountRecordsBean);
    }

    public void setListener(OnLoadDataListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindView(Bundle view) {
        initView();
    }

    private void initView() {
        if (getArguments() != null) {
            // A missing accountId key yields 0, meaning no filter; a missing date yields null,
            // which TextUtils.isEmpty in getData treats as no filter.
            mAccountId = getArguments().getInt("accountId");
            mDate = getArguments().getString("date") ;
        }
        decoration = PowerfulStickyDecoration.Builder
                .init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        //获取组名回调
                        if (list != null && list.size() > position) {
                            // Adjacent rows that return the same name share one header, so rows
                            // group by their formatted date.
                            String date = DateUtil.formateStringDate(list.get(position).getDate());
                            return (date == null ? "" : date).trim();
                        }
                        return null;
                    }

                    @Override
                    public View getGroupView(int position) {
                        //获取自定定义的组View
                        if (list != null && list.size() > position) {
                            View view = getLayoutInflater().inflate(R.layout.adapter_account_item_date, null, false);
                            TextView mDateView = view.findViewById(R.id.date_tv);
                            mDateView.setText(DateUtil.formateStringDate(list.get(position).getDate()));
                            return view;
                        } else {
                            return null;
                        }
                    }
                })
                .setGroupHeight(DisplayUtil.dp2px(getContext(), 47))
                .setCacheEnable(false)
                .setGroupBackground(ContextCompat.getColor(getContext(), android.R.color.transparent))
                .setOnClickListener(new OnGroupClickListener() {
                    @Override
                    public void onClick(int position, int id) {

                    }
                }).build();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // list is still null here, so the adapter starts empty; the field is set from the
        // adapter's data after the first success.
        mAccountFlowAdapter = new AccountFlowAdapter(list);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(decoration) ;
        mAccountFlowAdapter.bindToRecyclerView(mRecyclerView);
        mAccountFlowAdapter.setEnableLoadMore(false);
        mAccountFlowAdapter.disableLoadMoreIfNotFullPage();
        mAccountFlowAdapter.setLoadMoreView(new AdapterLoadMoreView());
        // Load-more calls getMoreDatas, which asks for the next page with the stored account and
        // date.
        mAccountFlowAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getMoreDatas();
            }
        }, mRecyclerView);

        initEmptyView();
    }

    private void initEmptyView() {
        // 获取空视图
        mNoBindEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_workonshop_empty, null);
        TextView addShopView = mNoBindEmptyView.findViewById(R.id.txt_adddianpu);
        //未绑定店铺
        addShopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BindShopActivity.open(getContext());
            }
        });
        mNoDataEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_shop_no_data_empty, null);
        TextView retryView = mNoDataEmptyView.findViewById(R.id.txt_retry);
        // Retry reruns the shop check and the first page through getResq.
        retryView.setOnClickListener(new View.OnClickListener() {
            //数据为空
            @Override
            public void onClick(View view) {
                MyProgressUtil.showProgress(getContext());
                getResq();
            }
        });
    }


    // 从外部获取数据
    public void getNewDatas(String date) {
        // Replaces only the date filter, keeps mAccountId, and goes through getResq so shop
        // binding is checked again before page 1 loads.
        page = 1;
        mDate = date ;
        getResq();
    }

    /**
     * Skips the shop check and relies on mIsHasShop from the last getResq.
     */
    public void getNewDatas(int accountId, String date) {
        page = 1;
        getData(accountId, date);
    }
    // 从外部获取数据
    public void getNewDatas(int accountId) {
        page = 1;
        // Passing an empty date also clears the stored mDate, so later load-more and refresh calls
        // run without a date filter.
        getData(accountId, "");
    }

    public void getMoreDatas() {
        page++;
        getData();
    }

    private void getData() {
        getData(mAccountId, mDate);
    }

    /**
     * Stores the filters first so getMoreDatas and getResq reuse them. Example: accountId 0 and
     * date "" on page 2 send only page=2 and size=20.
     */
    private void getData(int accountId, String date) {
        mAccountId = accountId ;
        mDate = date ;
        Map<String, Object> map = new HashMap<>();
        if (accountId > 0) {
            map.put("account", accountId);
        }
        if (!TextUtils.isEmpty(date)) {
            map.put("date", date);
        }
        map.put("page", page);
        map.put("size", PAGE_SIZE);
        ShopApi.getAccountRecords(map, new DefaultObserver<AccountRecordsBean>() {
            @Override
            public void onFail(int code, String msg) {
                // Only a load-more failure rolls page back, so the next scroll retries the same
                // page; a first-page failure leaves page at 1.
                if (page > 1) {
                    page--;
                    mAccountFlowAdapter.loadMoreFail();
                }
                if (listener != null) {
                    listener.onLoadDone(null);
                }
                // When nothing is shown yet, clearData puts up the unbound-shop view and removes
                // the headers.
                if (mAccountFlowAdapter != null && mAccountFlowAdapter.isEmpty()) {
                    clearData();
                }
            }

            @Override
            public void onSuccess(AccountRecordsBean accountRecordsBean) {
                // Only first-page results reach the listener, so the host's totals come from page
                // 1.
                boolean isFirst = page == 1;
                // 刷新
                if (listener != null && isFirst) {
                    listener.onLoadDone(accountRecordsBean);
                }
                // Stops before touching the adapter; in the unbound case getResq has already
                // emptied it through clearData.
                if (!mIsHasShop) {
                    // 需要去绑定店铺
                    return;
                }
                // A missing data list ends paging; the retry view appears only if no rows are
                // loaded.
                if (accountRecordsBean == null || accountRecordsBean.getResult() == null || accountRecordsBean.getResult().getData() == null) {
                    mAccountFlowAdapter.loadMoreEnd();
                    mAccountFlowAdapter.setEnableLoadMore(false);
                    if (mAccountFlowAdapter.getData().size() == 0) {
                        mAccountFlowAdapter.setEmptyView(mNoDataEmptyView);
                    }
                    return;
                }
                // clearData may have removed the decoration; it is added back only when absent, so
                // it is never attached twice.
                if(mRecyclerView.getItemDecorationCount() == 0) {
                    mRecyclerView.addItemDecoration(decoration) ;
                }
                decoration.clearCache();
                AccountRecordsBean.ResultBean resultBean = accountRecordsBean.getResult();
                int total = resultBean.getTotal();
                List<AssetRecordsDetailsBean> list = resultBean.getData();
                if (isFirst) {
                    mAccountFlowAdapter.setNewData(list);
                } else {
                    int curentSize = mAccountFlowAdapter.getItemCount() - 1;
                    mAccountFlowAdapter.addData(curentSize, list);
                }
                // Keeps the field pointing at the adapter's list so the header callbacks also see
                // appended rows.
                AccountInfoListFragment.this.list = mAccountFlowAdapter.getData();

                int currentSize = AccountInfoListFragment.this.list != null ? AccountInfoListFragment.this.list.size() : 0;
                //数据全部加载完毕
                if (total <= currentSize) {
                    if (total == 0) {
                        mAccountFlowAdapter.setEmptyView(mNoDataEmptyView);
                    }
                    mAccountFlowAdapter.loadMoreEnd();
                } else {
                    //成功获取更多数据
                    mAccountFlowAdapter.loadMoreComplete();
                }
            }

        });
    }

    @Override
    public void getResq() {
        // Resets paging so the request made after the shop check asks for page 1.
        page = 1;
        //检查店铺是否绑定
        ShopApi.shop_list(new DefaultObserver<ShopListBean>() {

            @Override
            public void onFail(int code, String msg) {
                // With rows already shown, a failure only notifies the listener and keeps the
                // rows.
                if (mAccountFlowAdapter != null && mAccountFlowAdapter.isEmpty()) {
                    clearData();
                } else {
                    refreshComplete();
                }
            }

            @Override
            public void onSuccess(ShopListBean shopListBean) {
                if (shopListBean == null || shopListBean.getResult() == null
                        || shopListBean.getResult().getShops() == null || shopListBean.getResult().getShops().isEmpty()) {
                    // With no shops, the adapter is cleared and the unbound view shown, but
                    // getData still runs so the listener receives page 1 totals.
                    clearData();
                    mIsHasShop = false;
                } else {
                    mIsHasShop = true;
                }
                getData();
            }

        });
    }

    /**
     * A fresh empty list stops the header callbacks from finding rows; the decoration is then
     * removed until a successful load adds it back.
     */
    private void clearData() {
        list = new ArrayList<>();
        mAccountFlowAdapter.setNewData(list);
        mAccountFlowAdapter.setEmptyView(mNoBindEmptyView);
        if(mRecyclerView.getItemDecorationCount() != 0){
            mRecyclerView.removeItemDecoration(decoration) ;
        }

        refreshComplete();
    }

    /**
     * Reports null so the host stops its refresh spinner and fills blank totals.
     */
    private void refreshComplete() {
        if (listener != null) {
            listener.onLoadDone(null);
        }
    }


    @Override
    public RecyclerView getRecycler() {
        return mRecyclerView;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_account_list;
    }

}
