/*
 * Shows a shop's goods as a paged, pull-to-refresh list that can be filtered by category, brand,
 * place and a search keyword. Each filter header opens its own GoodsManagerPop. The option list
 * for a filter is fetched from ShopApi on the first tap and cached in one of the mDatas* lists.
 * Choosing an option, refreshing, searching, clearing the search box or an RxBus
 * "GOODS_ADD_EDIT_DONE" event all call getGoodsList(false), which reloads from page 1. The
 * adapter's load-more callback calls getGoodsList(true) to append the next page. Every request
 * reads the shared page counter and the three selected*Item fields to build its query.
 */
package com.ixtevan.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.recycleview.SpacesItemDecoration;
import com.ixtevan.im.activity.onlineshop.adpater.GoodsManagerAdapter;
import com.ixtevan.im.activity.onlineshop.view.GoodsManagerPop;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.shop.CommonSelectedBean;
import com.ixtevan.tt.retrofit.model.shop.GoodsBrandInfoBean;
import com.ixtevan.tt.retrofit.model.shop.GoodsBrandListBean;
import com.ixtevan.tt.retrofit.model.shop.GoodsCategoryInfoBeanNew;
import com.ixtevan.tt.retrofit.model.shop.GoodsCategoryListBeanNew;
import com.ixtevan.tt.retrofit.model.shop.GoodsPlaceListBean;
import com.ixtevan.tt.retrofit.model.shop.GoodsSpuBean;
import com.ixtevan.tt.retrofit.model.shop.GoodsSpuListBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * description: 商品管理
 */
public class GoodsManagerActivity extends BaseActivity implements View.OnClickListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private EditText mEtSearch;
    private LinearLayout mLlType;
    private TextView mTvMenuCategory;
    private ImageView mIvMenuCategory;
    private RelativeLayout mRlCategory;
    private TextView mTvMenuBrand;
    private ImageView mIvMenuBrand;
    private RelativeLayout mRlBrand;
    private TextView mTvMenuPlace;
    private ImageView mIvMenuPlace;
    private RelativeLayout mRlPlace;
    private RecyclerView mRecyclerView;
    private ImageView mIvAddGoods;

    /**
     * One drop-down per filter header, created by initPop in onCreate before any tap, so onClick
     * and the fetch callbacks can use them without null checks.
     */
    private GoodsManagerPop popCategory;
    private GoodsManagerPop popBrand;
    private GoodsManagerPop popPlace;

    private GoodsManagerAdapter mAdapter;
    /**
     * 1-based page of the last requested goods page; getGoodsList resets it to 1 on reload, bumps
     * it for load-more and rolls it back if a load-more fails.
     */
    private int page = 1;
    /**
     * Option lists for the three filters, empty until the first tap on a header fills them; an
     * empty list is what makes onClick fetch instead of showing the pop.
     */
    private ArrayList<CommonSelectedBean> mDatasCategory = new ArrayList<>();
    private ArrayList<CommonSelectedBean> mDatasBrand = new ArrayList<>();
    private ArrayList<CommonSelectedBean> mDatasPlace = new ArrayList<>();
    /**
     * Backing list for the adapter and for item-click lookups; getGoodsList replaces it on reload
     * and appends to it on load-more.
     */
    private List<GoodsSpuBean> mDatas = new ArrayList<>();

    /**
     * Last option picked in each pop, or null before any pick; a non-null value adds its id to
     * every goods query, including the "all" entries with their placeholder ids.
     */
    private CommonSelectedBean selectedCategoryItem;
    private CommonSelectedBean selectedBrandItem;
    private CommonSelectedBean selectedPlaceItem;

    @Override
    protected int getViewId() {
        return R.layout.activity_goods_manager;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * Starts this screen with no extras, so it always opens unfiltered on page 1.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, GoodsManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers before the first load so editDone can receive add/edit events; onDestroy
        // unregisters.
        RxBus.get().register(this);
        initTitle();
        initView();
        getGoodsList(false);
    }

    private void initTitle() {
        statusBar(R.color.color_shop_main);
        setTitleCor(com.ixtevan.tt.R.color.white);
        setTopLineVisible(View.GONE);
        setTitle("商品管理");
        setleftButton(R.drawable.nav_white_icon_returns, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodsManagerActivity.this.onBackPressed();
            }
        });
        setTitleBg(R.color.color_shop_main);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.main);
        // Pull-to-refresh keeps the current filters and keyword but restarts from page 1.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getGoodsList(false);
            }
        });

        mEtSearch = findViewById(R.id.et_search);
        mLlType = findViewById(R.id.ll_type);
        mTvMenuCategory = findViewById(R.id.tv_menu_category);
        mIvMenuCategory = findViewById(R.id.iv_menu_category);
        mRlCategory = findViewById(R.id.rl_category);
        mRlCategory.setOnClickListener(this);
        mTvMenuBrand = findViewById(R.id.tv_menu_brand);
        mIvMenuBrand = findViewById(R.id.iv_menu_brand);
        mRlBrand = findViewById(R.id.rl_brand);
        mRlBrand.setOnClickListener(this);
        mTvMenuPlace = findViewById(R.id.tv_menu_place);
        mIvMenuPlace = findViewById(R.id.iv_menu_place);
        mRlPlace = findViewById(R.id.rl_place);
        mRlPlace.setOnClickListener(this);
        mRecyclerView = findViewById(com.ixtevan.imsdk.R.id.recyclerView);
        mIvAddGoods = findViewById(R.id.tv_goods_add);
        mIvAddGoods.setOnClickListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        SpacesItemDecoration decoration = new SpacesItemDecoration(ScreenUtil.dip2px(16));
        mRecyclerView.addItemDecoration(decoration);

        mAdapter = new GoodsManagerAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);

        //加载更多
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        // The adapter calls this at the list end; getGoodsList(true) advances the page and appends
        // the results.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Skips the request once load-more was disabled, e.g. after loadMoreEnd marked the
                // last page.
                if (!mAdapter.isLoadMoreEnable()) {
                    return;
                }
                getGoodsList(true);
            }
        }, mRecyclerView);

        //item 商品详情
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mDatas, which is handed to the adapter by replaceData after
                // each load, so both refer to the same rows.
                GoodsDetailInfoActivity.open(mContext, mDatas.get(position).getId());
            }
        });


        //检索
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reloads only when the box becomes empty, so clearing the keyword restores the
                // unfiltered list; typing by itself sends no request.
                if (TextUtils.isEmpty(mEtSearch.getText().toString())) {
                    getGoodsList(false);
                }
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // A search is only sent from the keyboard's search action; returning false lets
                // the editor carry on with its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getGoodsList(false);
                }
                return false;
            }
        });

        //popwindow
        initPop(0);
        initPop(1);
        initPop(2);

    }

    /**
     * Builds the pop for one filter: type 0 is category, 1 is brand and any other value is place.
     * The same type number is routed back through selectItem to selectedItem, so both places must
     * use the same numbering.
     */
    private void initPop(int type) {
        GoodsManagerPop pop = new GoodsManagerPop(mContext, mLlType, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setListPopListener(new GoodsManagerPop.ListPopListener() {
            @Override
            public void show() {
                // Turns the header arrow up while the pop is open; dismiss turns it back down.
                if (type == 0) {
                    mIvMenuCategory.setBackgroundResource(R.drawable.search_order_arrow_up);
                } else if (type == 1) {
                    mIvMenuBrand.setBackgroundResource(R.drawable.search_order_arrow_up);
                } else {
                    mIvMenuPlace.setBackgroundResource(R.drawable.search_order_arrow_up);
                }
            }

            @Override
            public void dismiss() {
                if (type == 0) {
                    mIvMenuCategory.setBackgroundResource(R.drawable.search_order_arrow_down);
                } else if (type == 1) {
                    mIvMenuBrand.setBackgroundResource(R.drawable.search_order_arrow_down);
                } else {
                    mIvMenuPlace.setBackgroundResource(R.drawable.search_order_arrow_down);
                }
            }

            @Override
            public void selectItem(int position) {
                selectedItem(type, position);
            }
        });
        // Stores the pop in the field that onClick, selectedItem and the fetch callbacks use for
        // this type.
        if (type == 0) {
            popCategory = pop;
        } else if (type == 1) {
            popBrand = pop;
        } else {
            popPlace = pop;
        }
    }

    /**
     * Marks only the tapped option as selected, redraws the pop from the updated list, shows the
     * option's name in the header and reloads page 1. For example, with brand options [all, A, B]
     * and position 2, B becomes the selected brand, the header reads B, and its id goes into the
     * next query.
     */
    private void selectedItem(int type, int position) {
        if (type == 0) {
            for (int i = 0; i < mDatasCategory.size(); i++) {
                if (i == position) {
                    mDatasCategory.get(i).setSelected(true);
                } else {
                    mDatasCategory.get(i).setSelected(false);
                }
            }
            popCategory.setRecyclerData(mDatasCategory);
            // Even the leading "all" entry is stored here, so its placeholder id is still sent:
            // "-1" for category, "" for brand and place.
            selectedCategoryItem = mDatasCategory.get(position);
            mTvMenuCategory.setText(selectedCategoryItem.getName());
        } else if (type == 1) {
            for (int i = 0; i < mDatasBrand.size(); i++) {
                if (i == position) {
                    mDatasBrand.get(i).setSelected(true);
                } else {
                    mDatasBrand.get(i).setSelected(false);
                }
            }
            popBrand.setRecyclerData(mDatasBrand);
            selectedBrandItem = mDatasBrand.get(position);
            mTvMenuBrand.setText(selectedBrandItem.getName());
        } else {
            for (int i = 0; i < mDatasPlace.size(); i++) {
                if (i == position) {
                    mDatasPlace.get(i).setSelected(true);
                } else {
                    mDatasPlace.get(i).setSelected(false);
                }
            }
            popPlace.setRecyclerData(mDatasPlace);
            selectedPlaceItem = mDatasPlace.get(position);
            mTvMenuPlace.setText(selectedPlaceItem.getName());
        }
        // Every pick restarts paging, because the old pages were filtered differently.
        getGoodsList(false);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // On the first tap the list is empty, so the options are fetched and the fetch
            // callback shows the pop itself. Later taps reuse the cached list and keep the earlier
            // selection.
            case R.id.rl_category:
                //显示类别的pop
                if (mDatasCategory == null || !(mDatasCategory != null && mDatasCategory.size() != 0)) {
                    //请求接口获得分类数据
                    getGoodsCategoryList();
                    return;
                }
                popCategory.showAsDropDown(mRlCategory);
                break;
            case R.id.rl_brand:
                //显示品牌的pop
                if (mDatasBrand == null || !(mDatasBrand != null && mDatasBrand.size() != 0)) {
                    //请求接口获得brand 数据
                    getGoodsBrandList();
                    return;
                }
                popBrand.showAsDropDown(mRlBrand);
                break;
            case R.id.rl_place:
                //显示产地的pop
                if (mDatasPlace == null || !(mDatasPlace != null && mDatasPlace.size() != 0)) {
                    //请求接口获得产地数据
                    getGoodsPlaceList();
                    return;
                }
                popPlace.showAsDropDown(mRlPlace);
                break;
            case R.id.tv_goods_add:
                GoodsAddActivity.open(this);
                break;
            default:
                break;
        }
    }

    /**
     * 获得商品列表
     *
     * @param isLoadmore
     */
    private void getGoodsList(boolean isLoadmore) {
        // A reload shows the progress dialog and resets to page 1; load-more instead advances the
        // page without a dialog. For example, after pages 1 and 2 a load-more requests page 3.
        if (isLoadmore) {
            page++;
        } else {
            MyProgressUtil.showProgress(mContext);
            page = 1;
        }
        // All filters go into one query map; a filter is left out only while nothing has been
        // picked in its pop.
        final HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", httpPageSize);
        // Category ids are kept as strings in CommonSelectedBean but sent as integers, so "all"
        // ("-1") is sent as -1.
        if (selectedCategoryItem != null)
            map.put("sys_category_id", Integer.parseInt(selectedCategoryItem.getId()));
        if (selectedBrandItem != null)
            map.put("brand_id", selectedBrandItem.getId());
        if (selectedPlaceItem != null)
            map.put("place_id", selectedPlaceItem.getId());
        // The keyword is always sent, even when empty.
        map.put("keyword", mEtSearch.getText().toString());
        map.put("status", 1);
        ShopApi.getGoodsSpuList(map, new DefaultObserver<GoodsSpuListBean>() {
            @Override
            public void onFail(int code, String message) {
                ToastUtils.showToast(message);
                // Rolling the page back means the next load-more asks for the same page again
                // instead of skipping it.
                if (isLoadmore) {
                    page--;
                    mAdapter.loadMoreComplete();
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The empty view is set up on failure too, so a first-load error still shows the
                // no-data view.
                initEmptyView();
            }

            @Override
            public void onSuccess(GoodsSpuListBean bean) {
                GoodsSpuListBean.ResultEntity result = bean.getResult();
                int total = result.getTotal();
                List<GoodsSpuBean> spus = result.getSpus();
                if (isLoadmore) {
                    if (spus != null) mDatas.addAll(spus);
                } else {
                    // A reload replaces the list, while load-more appends; a null spus list
                    // becomes an empty list on the next line, so a reload with no results clears
                    // the screen.
                    mDatas = spus;
                }
                if (mDatas == null) mDatas = new ArrayList<>();
                mAdapter.replaceData(mDatas);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                // More pages are offered only while fewer than total items are shown and the last
                // page was full. For example, with total 45 and a page size of 20, pages 1 and 2
                // keep load-more open (20 and then 40 items), and page 3 returns 5 items, so 45 is
                // not below 45 and loadMoreEnd stops further requests.
                if (mDatas.size() < total && spus != null && spus.size() == httpPageSize) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }

                initEmptyView();
            }
        });

    }

    /**
     * 没有数据情况下，给出默认展示值
     */
    private void initEmptyView() {
        // The null check means the empty view is inflated and labelled only once; later calls
        // leave the existing one in place.
        if (mAdapter != null && mAdapter.getEmptyView() == null) {
            mAdapter.setEmptyView(R.layout.adapter_inventory_manager_no_data, mRecyclerView);
            mAdapter.getEmptyView().findViewById(R.id.no_date_root).setBackground(null);
            TextView textView = (TextView) mAdapter.getEmptyView().findViewById(R.id.txt_no_data);
            if (textView != null) {
                textView.setText("暂无商品数据");
            }
        }
    }

    /**
     * 获取品牌数据列表
     */
    private void getGoodsBrandList() {
        // Fetches the brand options, puts an "all brands" entry first and preselects it, then
        // opens the pop. If the request fails, only a toast is shown, so the next tap tries again.
        MyProgressUtil.showProgress(mContext);
        ShopApi.getGoodsBrandList(new DefaultObserver<GoodsBrandListBean>() {
            @Override
            public void onFail(int code, String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccess(GoodsBrandListBean bean) {
                GoodsBrandListBean.ResultEntity result = bean.getResult();
                if (result == null) return;
                List<GoodsBrandInfoBean> data = result.getData();
                // A new list replaces the field, so positions reported by the pop refer to this
                // list from now on.
                mDatasBrand = new ArrayList<>();
                CommonSelectedBean commonSelectedBean = new CommonSelectedBean();
                commonSelectedBean.setId("");
                commonSelectedBean.setName("全部品牌");
                commonSelectedBean.setSelected(true);
                mDatasBrand.add(commonSelectedBean);
                for (GoodsBrandInfoBean brand : data) {

                    CommonSelectedBean bansBean = new CommonSelectedBean();
                    bansBean.setId(brand.getId());
                    bansBean.setName(brand.getName());
                    bansBean.setSelected(false);
                    mDatasBrand.add(bansBean);
                }
                // The pop is opened here rather than in onClick because the data only exists once
                // this callback runs.
                popBrand.setRecyclerData(mDatasBrand);
                popBrand.showAsDropDown(mRlBrand);
            }
        });
    }

    /**
     * 获得商品分类数据
     */
    private void getGoodsCategoryList() {
        MyProgressUtil.showProgress(mContext);
        ShopApi.getGoodsCategoryListNew(new DefaultObserver<GoodsCategoryListBeanNew>() {
            @Override
            public void onFail(int code, String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccess(GoodsCategoryListBeanNew response) {
                List<GoodsCategoryInfoBeanNew> result = response.getResult();
                // The same build as the brand list, except that the leading "all categories" entry
                // uses id "-1". That id must parse as an int in getGoodsList.
                mDatasCategory = new ArrayList<>();
                CommonSelectedBean commonSelectedBean = new CommonSelectedBean();
                commonSelectedBean.setId("-1");
                commonSelectedBean.setName("全部类别");
                commonSelectedBean.setSelected(true);
                mDatasCategory.add(commonSelectedBean);
                for (GoodsCategoryInfoBeanNew categoryInfo : result) {

                    CommonSelectedBean categoryBean = new CommonSelectedBean();
                    categoryBean.setId(String.valueOf(categoryInfo.getId()));
                    categoryBean.setName(categoryInfo.getName());
                    categoryBean.setSelected(false);
                    mDatasCategory.add(categoryBean);
                }
                popCategory.setRecyclerData(mDatasCategory);
                popCategory.showAsDropDown(mRlCategory);
            }
        });
    }

    /**
     * 获得商品产地数据
     */
    private void getGoodsPlaceList() {
        MyProgressUtil.showProgress(mContext);
        ShopApi.getGoodsPlaceList(new DefaultObserver<GoodsPlaceListBean>() {
            @Override
            public void onFail(int code, String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccess(GoodsPlaceListBean bean) {
                // Builds the place options the same way, with an "all places" entry first and
                // preselected, then opens the pop.
                if (bean == null) return;
                mDatasPlace = new ArrayList<>();
                CommonSelectedBean commonSelectedBean = new CommonSelectedBean();
                commonSelectedBean.setId("");
                commonSelectedBean.setName("全部产地");
                commonSelectedBean.setSelected(true);
                mDatasPlace.add(commonSelectedBean);
                for (GoodsPlaceListBean.ResultEntity place : bean.getResult()) {

                    CommonSelectedBean categoryBean = new CommonSelectedBean();
                    categoryBean.setId(place.getId());
                    categoryBean.setName(place.getName());
                    categoryBean.setSelected(false);
                    mDatasPlace.add(categoryBean);
                }
                popPlace.setRecyclerData(mDatasPlace);
                popPlace.showAsDropDown(mRlPlace);
            }
        });
    }

    /**
     * Posted on RxBus with this tag after goods are added or edited elsewhere; reloading page 1
     * shows the change with the current filters kept.
     */
    @Subscribe(tags = @Tag("GOODS_ADD_EDIT_DONE"))
    public void editDone(String s) {
        getGoodsList(false);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from RxBus before the activity goes away, matching the register call in
        // onCreate.
        RxBus.get().unregister(this);
        super.onDestroy();
    }
}
