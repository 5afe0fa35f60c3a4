/*
 * Shows a paged, filterable list of stock-in or stock-out records, chosen by the type argument
 * passed to newInstance. Every reload goes through getStockList, which builds the request from the
 * page counter, the search text and the two dropdown selections, then calls the in or out
 * endpoint. handlerStockList merges each response into the list the adapter shows and decides
 * whether paging can continue. The search box, pull-to-refresh, scroll-to-bottom and both filter
 * popups all feed back into getStockList. Filter choices live in the selected item fields, so a
 * new search or refresh keeps the current filters.
 */
package com.ixtevan.im.fragment.onlineshop;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.widget.recycleview.SpacesItemDecoration;
import com.ixtevan.im.activity.onlineshop.view.GoodsManagerPop;
import com.ixtevan.im.fragment.onlineshop.adapter.InventoryAdapter;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.shop.CommonSelectedBean;
import com.ixtevan.tt.retrofit.model.shop.MemberListBean;
import com.ixtevan.tt.retrofit.model.shop.StockInBean;
import com.ixtevan.tt.retrofit.model.shop.StockInOrOutBean;
import com.ixtevan.tt.retrofit.model.shop.StockOutBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockInOutFragment extends Fragment {


    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_menu_category)
    TextView tvMenuCategory;
    @BindView(R.id.iv_menu_category)
    ImageView ivMenuCategory;
    @BindView(R.id.rl_category)
    RelativeLayout rlCategory;
    @BindView(R.id.tv_menu_person)
    TextView tvMenuPerson;
    @BindView(R.id.iv_menu_person)
    ImageView ivMenuPerson;
    @BindView(R.id.rl_person)
    RelativeLayout rlPerson;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    private View inflate;
    private Unbinder unbinder;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(com.ixtevan.imsdk.R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * A value of 1 picks the stock-in endpoint, the in_type filter key and the adapter's stock-in
     * mode; any other value takes the stock-out path. With no arguments at all the field stays 0,
     * which also means stock-out.
     */
    private int type;//1 入库 2 出库

    /**
     * The category options are built in code on the first category click; the person options come
     * from the member list request on the first person click.
     */
    private ArrayList<CommonSelectedBean> mDatasCategory = new ArrayList<>();
    private ArrayList<CommonSelectedBean> mDatasPerson = new ArrayList<>();
    /**
     * These stay null until the user picks an entry, and null means the matching filter key is
     * left out of the request.
     */
    private CommonSelectedBean selectedCategoryItem;
    private CommonSelectedBean selectedPersonItem;


    private GoodsManagerPop popCategory;
    private GoodsManagerPop popPerson;
    private InventoryAdapter mAdapter;
    /**
     * The page number starts at 1. pageSize is sent as the request size and is also compared with
     * each response to decide whether another page may exist.
     */
    private int page = 1;
    private int pageSize = 20;

    /**
     * This is the list the adapter shows. A refresh replaces it with the response list, and a
     * load-more appends to it.
     */
    private List<StockInOrOutBean> mDatas = new ArrayList<>();


    public static StockInOutFragment newInstance(int type) {
        StockInOutFragment stockInOutFragment = new StockInOutFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        stockInOutFragment.setArguments(bundle);
        return stockInOutFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the registration spans the whole
        // fragment lifetime rather than just the view's.
        RxBus.get().register(this);
        if(getArguments()!=null){
            type = getArguments().getInt("type", 1);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_stock_inout, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        initViews(inflate);
        // The first load runs only after binding, because getStockList reads etSearch and uses the
        // adapter created in initViews.
        getStockList(false);

        return inflate;
    }

    private void initViews(View view) {

        swipeRefreshLayout.setColorSchemeResources(R.color.main);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getStockList(false);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(ScreenUtil.dip2px(16));
        recyclerView.addItemDecoration(spacesItemDecoration);
        mAdapter = new InventoryAdapter(mDatas);
        mAdapter.setStockIn(type==1);
        recyclerView.setAdapter(mAdapter);
        // disableLoadMoreIfNotFullPage runs after binding so the adapter can measure the
        // RecyclerView. It turns load-more off while the first screen isn't full.
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.disableLoadMoreIfNotFullPage(recyclerView);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // This guard stops a paging request once loadMoreEnd or
                // disableLoadMoreIfNotFullPage has switched load-more off.
                if (!mAdapter.isLoadMoreEnable()) {
                    return;
                }
                getStockList(true);
            }
        }, recyclerView);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the search box reloads page 1 at once, so emptying the keyword brings
                // back the unfiltered list without pressing search.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    getStockList(false);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getStockList(false);
                }
                // Returning false lets the keyboard's default action handling continue after the
                // reload.
                return false;
            }
        });


        // Index 0 builds the category popup and index 1 the person popup; onViewClicked and the
        // popup callbacks expect both fields to be set.
        initPop(0);
        initPop(1);

    }


    /**
     * A load-more request advances page, and any other reload resets it to 1. Both paths send the
     * same filters, so scrolling keeps the active keyword, category and person.
     */
    private void getStockList(boolean isLoadmore) {
        if (isLoadmore) {
            page++;
        } else {
            page = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", pageSize);
        map.put("keyword", etSearch.getText().toString());
        if (selectedCategoryItem != null) {
            // The category id goes under in_type for stock-in and under out_type for stock-out,
            // because the two endpoints name the filter differently.
            map.put(type == 1 ? "in_type" : "out_type", selectedCategoryItem.getId());
        }
        if (selectedPersonItem != null) {
            map.put("creator", selectedPersonItem.getId());
        }
        if (type == 1) {
            ShopApi.getStockInList(map, new DefaultObserver<StockInBean>() {
                @Override
                public void onFail(int code, String message) {
                    ToastUtils.showToast(message);

                    // On a failed load-more the counter is stepped back, so the next scroll asks
                    // for the same page again. For example, if page 3 fails, page returns to 2 and
                    // the retry requests 3.
                    if (isLoadmore) {
                        page--;
                        mAdapter.loadMoreComplete();
                    } else if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // The empty view is attached even on failure, so an empty list shows the
                    // no-data layout instead of a blank area.
                    initEmptyView();
                }

                @Override
                public void onSuccess(StockInBean stockInBean) {
                    // Both endpoints return the same StockInOrOutBean rows, so each success
                    // handler only unwraps its result and hands over to the shared handler.
                    int total = stockInBean.getResult().getTotal();
                    List<StockInOrOutBean> data = stockInBean.getResult().getData();
                    handlerStockList(isLoadmore, total, data);
                }
            });
        } else {
            ShopApi.getStockOutList(map, new DefaultObserver<StockOutBean>() {
                @Override
                public void onFail(int code, String message) {
                    ToastUtils.showToast(message);
                    if (isLoadmore) {
                        page--;
                        mAdapter.loadMoreComplete();
                    } else if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    initEmptyView();
                }

                @Override
                public void onSuccess(StockOutBean stockOutBean) {
                    int total = stockOutBean.getResult().getTotal();
                    List<StockInOrOutBean> data = stockOutBean.getResult().getData();
                    handlerStockList(isLoadmore, total, data);
                }
            });
        }
    }

    /**
     * The parameter shadows the field; the field is the accumulated list and the parameter is the
     * page just received. The early return skips all UI work once the view has been unbound, since
     * the bound views are then null.
     */
    private void handlerStockList(boolean isLoadMore, int total, List<StockInOrOutBean> mDatas) {
        if (swipeRefreshLayout == null) {
            return;
        }
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (isLoadMore) {
            // A null page on load-more leaves the accumulated list as it is. A null page on
            // refresh becomes a new empty list through the check below.
            if (mDatas != null) this.mDatas.addAll(mDatas);
        } else {
            this.mDatas = mDatas;
        }
        if (this.mDatas == null) {
            this.mDatas = new ArrayList<>();
        }
        mAdapter.replaceData(this.mDatas);
        // More pages are assumed only while fewer than total rows are held and the last page came
        // back full. For example, with total 45 and size 20, pages 1 and 2 give 20 and 40 rows, so
        // loadMoreComplete keeps paging on. Page 3 brings 5 rows, 45 is not below 45, and
        // loadMoreEnd stops it.
        if (this.mDatas.size() < total && mDatas != null && mDatas.size() == pageSize) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
        initEmptyView();
    }

    /**
     * The empty view is created once and then reused. Any exception during setup is swallowed, so
     * a layout without the expected ids does not break list handling.
     */
    private void initEmptyView() {
        try {
            if (mAdapter != null) {
                if (mAdapter.getEmptyView() == null) {
                    mAdapter.setEmptyView(R.layout.adapter_inventory_manager_no_data, recyclerView);
                    // The background of the empty view's root is cleared, and its text is set to
                    // the stock-in or stock-out wording by type.
                    mAdapter.getEmptyView().findViewById(R.id.no_date_root).setBackground(null);
                    TextView txtNoData = mAdapter.getEmptyView().findViewById(R.id.txt_no_data);
                    if (txtNoData != null) txtNoData.setText(type==1?"暂无入库单":"暂无出库单");
                }
            }
        } catch (Exception ignored) {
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
        // The views bound in onCreateView are released here, which is why callbacks check
        // swipeRefreshLayout or rlPerson for null before using them.
        unbinder.unbind();
    }


    @OnClick({R.id.rl_category, R.id.rl_person})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_category:
                // The category options are fixed per type: stock-in has an all entry plus two
                // kinds, and stock-out has an all entry plus three. Each list starts with the all
                // entry selected.
                if (mDatasCategory == null || mDatasCategory.size() == 0) {
                    mDatasCategory = new ArrayList<>();
                    if(type==1){
                        mDatasCategory.add(new CommonSelectedBean("", "全部类型", true));
                        mDatasCategory.add(new CommonSelectedBean("1", "采购入库", false));
                        mDatasCategory.add(new CommonSelectedBean("2", "其他入库", false));
                    }else {
                        mDatasCategory.add(new CommonSelectedBean("", "全部类型", true));
                        mDatasCategory.add(new CommonSelectedBean("1", "销售出库", false));
                        mDatasCategory.add(new CommonSelectedBean("2", "报损出库", false));
                        mDatasCategory.add(new CommonSelectedBean("3", "其他出库", false));
                    }

                    popCategory.setRecyclerData(mDatasCategory);
                }
                popCategory.showAsDropDown(rlCategory);
                break;
            case R.id.rl_person:
                if (mDatasPerson == null || mDatasPerson.size() == 0) {
                    // The member list is fetched only while mDatasPerson is empty. A failed fetch
                    // leaves it empty, so the next click tries again.
                    MyProgressUtil.showProgress(getContext());
                    ShopApi.member_list(new DefaultObserver<MemberListBean>() {
                        @Override
                        public void onFail(int code, String message) {
                            ToastUtils.showToast(message);
                            MyProgressUtil.hideProgress();
                        }

                        @Override
                        public void onSuccess(MemberListBean memberListBean) {
                            MyProgressUtil.hideProgress();
                            mDatasPerson = new ArrayList<>();
                            mDatasPerson.add(new CommonSelectedBean("", "全部操作人", true));
                            for (MemberListBean.ResultEntity resultEntity : memberListBean.getResult()) {
                                String uuid = resultEntity.getUuid();
                                String name = resultEntity.getName();
                                mDatasPerson.add(new CommonSelectedBean(uuid, name, false));
                            }
                            popPerson.setRecyclerData(mDatasPerson);
                            // The popup opens only after the response arrives. rlPerson is checked
                            // because the view may have been unbound while the request was
                            // pending.
                            if (rlPerson != null) popPerson.showAsDropDown(rlPerson);
                        }
                    });
                } else {
                    popPerson.showAsDropDown(rlPerson);
                }
                break;
        }
    }

    /**
     * The parameter shadows the type field: here 0 means the category popup and 1 the person
     * popup, not stock-in or stock-out. The listener flips the matching arrow icon as the popup
     * shows or hides.
     */
    private void initPop(int type) {
        GoodsManagerPop pop = new GoodsManagerPop(getContext(), llType,
                LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        pop.setListPopListener(new GoodsManagerPop.ListPopListener() {
            @Override
            public void show() {
                if (type == 0) {
                    ivMenuCategory.setBackgroundResource(R.drawable.search_order_arrow_up);
                } else if (type == 1) {
                    ivMenuPerson.setBackgroundResource(R.drawable.search_order_arrow_up);
                }
            }

            @Override
            public void dismiss() {
                if (type == 0) {
                    ivMenuCategory.setBackgroundResource(R.drawable.search_order_arrow_down);
                } else if (type == 1) {
                    ivMenuPerson.setBackgroundResource(R.drawable.search_order_arrow_down);
                }
            }

            // Exactly one entry ends up marked as selected, and the popup is refreshed with the
            // updated marks. Choosing any entry, including the first all entry, sets the selected
            // item, so its id is sent as the filter from then on.
            @Override
            public void selectItem(int position) {
                if (type == 0) {
                    for (int i = 0; i < mDatasCategory.size(); i++) {
                        if (i == position) {
                            mDatasCategory.get(i).setSelected(true);
                        } else {
                            mDatasCategory.get(i).setSelected(false);
                        }
                    }
                    popCategory.setRecyclerData(mDatasCategory);
                    selectedCategoryItem = mDatasCategory.get(position);
                    tvMenuCategory.setText(selectedCategoryItem.getName());

                } else if (type == 1) {
                    for (int i = 0; i < mDatasPerson.size(); i++) {
                        if (i == position) {
                            mDatasPerson.get(i).setSelected(true);
                        } else {
                            mDatasPerson.get(i).setSelected(false);
                        }
                    }
                    popPerson.setRecyclerData(mDatasPerson);
                    selectedPersonItem = mDatasPerson.get(position);
                    tvMenuPerson.setText(selectedPersonItem.getName());

                }
                // Any new filter reloads from page 1, since the pages held so far belong to the
                // old filter.
                getStockList(false);

            }
        });
        if (type == 0) popCategory = pop;
        else if (type == 1) popPerson = pop;
        // The option lists are fields, so they survive when only the view is recreated. If a list
        // already has entries, the new popup gets them here, because onViewClicked fills the popup
        // only while its list is empty.
        ArrayList<CommonSelectedBean> kept = type == 0 ? mDatasCategory : mDatasPerson;
        if (kept != null && kept.size() > 0) pop.setRecyclerData(kept);
    }

}
