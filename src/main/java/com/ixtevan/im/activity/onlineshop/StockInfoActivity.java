/*
 * Shows stock snapshot records fetched page by page from ShopApi. The list is filtered by a
 * category from one drop-down, a sort order from a second drop-down, and a goods name typed in the
 * search box. Pull-to-refresh, the search key, clearing the search text and picking a filter all
 * call getStockSnapshotList(false), which restarts at page 1 and replaces the list. Reaching the
 * list end calls it with true to append the next page. Both drop-downs come from initPop and write
 * selectedCategoryItem or selectedSortItem, which the request builder reads on its next call.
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
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.recycleview.SpacesItemDecoration;
import com.ixtevan.im.activity.onlineshop.adpater.StockSnapshotAdapter;
import com.ixtevan.im.activity.onlineshop.view.GoodsManagerPop;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.shop.CommonSelectedBean;
import com.ixtevan.tt.retrofit.model.shop.GoodsCategoryInfoBeanNew;
import com.ixtevan.tt.retrofit.model.shop.GoodsCategoryListBeanNew;
import com.ixtevan.tt.retrofit.model.shop.StockSnapshopListBean;
import com.ixtevan.tt.retrofit.model.shop.StockSnapshotResultBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 库存信息
 */
public class StockInfoActivity extends BaseActivity implements View.OnClickListener {
    //筛选-分类
    private RelativeLayout mRlCategory;                      //分类-布局
    private TextView mTvMenuCategory;                        //分类名称-文字
    private ImageView mIvMenuCategory;                       //分类名称-箭头
    /**
     * Category drop-down, created by initPop(0) and filled only after getGoodsCategoryList
     * succeeds.
     */
    private GoodsManagerPop popCategory;

    //筛选-排序
    private RelativeLayout mRlSort;                          //排序-布局
    private TextView mTvMenuSort;                            //排序名称-文字
    private ImageView mIvMenuSort;                           //排序名称-箭头
    /**
     * Sort drop-down, created by initPop(1) and filled in initView with four fixed entries.
     */
    private GoodsManagerPop popSort;

    //列表筛选类
    private LinearLayout mLlType;                                            //控制点击类
    /**
     * Stays empty until the category request succeeds; onClick uses that emptiness to decide
     * whether to fetch categories or just open the drop-down.
     */
    private ArrayList<CommonSelectedBean> mDatasCategory=new ArrayList<>();  //初始类别
    private ArrayList<CommonSelectedBean> mDatasSort=new ArrayList<>();      //初始化排序数据

    /**
     * Null until the user picks a category; while null, no category filter is sent.
     */
    private CommonSelectedBean selectedCategoryItem;                         //点击分类
    /**
     * Set to the first sort entry in initView, so the very first request already sorts by quantity
     * ascending.
     */
    private CommonSelectedBean selectedSortItem;                             //点击排序

    //UI
    private EditText mEtSearch;                                   //搜索条件(商品名称)

    private SwipeRefreshLayout mSwipeRefreshLayout;               //列表刷新控件
    private RecyclerView mRecyclerView;                           //列表

    //适配器
    private StockSnapshotAdapter mAdapter;                        //数据适配器
    /**
     * One-based page number, raised before a load-more request and lowered again if that request
     * fails.
     */
    private int page = 1;
    /**
     * Starts as the adapter's backing list; a page-1 load replaces this reference with the list
     * returned by the server.
     */
    private ArrayList<StockSnapshopListBean> mDatas = new ArrayList<>();

    public static void open(Context context) {
        Intent intent = new Intent(context, StockInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_stock_info;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitle();            //标题栏
        initView();             //初始化控件

        // Progress indicator is shown before the first page request is sent.
        MyProgressUtil.showProgress(mContext);
        getStockSnapshotList(false);
    }

    /**
     * 标题栏
     */
    private void initTitle(){
        statusBar(R.color.color_shop_main);
        setTitleCor(com.ixtevan.tt.R.color.white);
        setTopLineVisible(View.GONE);
        setTitle("库存信息");
        setleftButton(R.drawable.nav_white_icon_returns, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setTitleBg(R.color.color_shop_main);
    }

    /**
     * 初始化控件
     */
    private void initView(){
        //搜索框
        mEtSearch = findViewById(R.id.et_search);
        //分类
        mTvMenuCategory = findViewById(R.id.tv_menu_category);
        mIvMenuCategory = findViewById(R.id.iv_menu_category);
        mRlCategory = findViewById(R.id.rl_category);
        mRlCategory.setOnClickListener(this);
        //排序
        mTvMenuSort = findViewById(R.id.tv_menu_sort);
        mIvMenuSort = findViewById(R.id.iv_menu_sort);
        mRlSort = findViewById(R.id.rl_sort);
        mRlSort.setOnClickListener(this);
        //控制点击类
        mLlType = findViewById(R.id.ll_type);

        //列表
        mRecyclerView = findViewById(com.ixtevan.imsdk.R.id.recyclerView);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.main);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from page 1 with whatever filters are currently
                // selected.
                getStockSnapshotList(false);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        SpacesItemDecoration decoration = new SpacesItemDecoration(ScreenUtil.dip2px(16));
        mRecyclerView.addItemDecoration(decoration);

        //item
        mAdapter = new StockSnapshotAdapter(mDatas);
        mAdapter.setType(0);
        mRecyclerView.setAdapter(mAdapter);
        // Binds the adapter to the RecyclerView so its load-more and empty-view helpers have a
        // view to work with.
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Keeps load-more from firing when the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Skips the request when load-more has been switched off, for example after
                // loadMoreEnd.
                if(!mAdapter.isLoadMoreEnable()){
                    return;
                }
                getStockSnapshotList(true);
            }
        },mRecyclerView);

        //条件搜索
        //输入框内容变化-监听
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing alone sends nothing; only when the box becomes empty is the list reloaded
                // without a name filter.
                if (TextUtils.isEmpty(mEtSearch.getText().toString())) {
                    getStockSnapshotList(false);
                }
            }
        });

        //键盘按钮点击-监听
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a reload; returning false leaves the
                // default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getStockSnapshotList(false);
                }
                return false;
            }
        });

        // Both pops must exist before popSort.setRecyclerData below and before any click handler
        // runs.
        initPop(0);
        initPop(1);

        //初始化排序类型
        mDatasSort = new ArrayList<>();
        mDatasSort.add(new CommonSelectedBean("1", "库存数量升序", true));
        mDatasSort.add(new CommonSelectedBean("2", "库存数量降序",false));
        mDatasSort.add(new CommonSelectedBean("3", "成本价升序",false));
        mDatasSort.add(new CommonSelectedBean("4", "成本价降序",false));
        popSort.setRecyclerData(mDatasSort);
        selectedSortItem=mDatasSort.get(0);
    }

    /**
     * 列表数据获取
     * @param isLoadmore 是否加载更多
     */
    private void getStockSnapshotList(boolean isLoadmore) {
        // Load-more moves to the next page, any other call restarts at 1; for example, loading
        // more from page 2 requests page 3, and a failure puts it back to 2.
        if(isLoadmore){
            page=page+1;
        }else{
            page=1;
        }

        Map<String,Object> params = new HashMap<>();
        params.put("page",page);                               //页数
        params.put("size", httpPageSize);                      //数量
        // Always sent as 0 with every request.
        params.put("zero_visible",0);                          //是否显示零库存

        //传参
        if (selectedCategoryItem != null && !TextUtils.isEmpty(selectedCategoryItem.getId()) && !("-1".equals(selectedCategoryItem.getId()))) {
            params.put("sys_category_id", selectedCategoryItem.getId());            //分类
        }
        if (selectedSortItem != null) {
            String selectId = selectedSortItem.getId();
            // Id 1 gives quantity asc, 2 quantity desc, 3 cost_price asc, 4 cost_price desc; any
            // other id sends neither key.
            if ("1".equals(selectId) || "2".equals(selectId)) {
                params.put("order_by", "quantity");
                params.put("sort", "1".equals(selectId) ? "asc" : "desc");        //库存数量排序
            } else if ("3".equals(selectId) || "4".equals(selectId)) {
                params.put("order_by", "cost_price");
                params.put("sort", "3".equals(selectId) ? "asc" : "desc");        //成本价排序
            }
        }
        // The name filter is the current search text exactly as typed, read at request time.
        if (!TextUtils.isEmpty(mEtSearch.getText().toString())) {
            params.put("goods", mEtSearch.getText().toString());     //查询名称
        }
        ShopApi.getStockSnapshotList(params,new DefaultObserver<StockSnapshotResultBean>(){
            @Override
            public void onFail(int code, String errorMsg) {
                ToastUtils.showToast(errorMsg);
                // Installs the empty view if it is not there yet, so a failed first load shows the
                // no-data page.
                initEmptyView();
                if (isLoadmore) {
                    page--;
                    mAdapter.loadMoreComplete();
                } else {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(StockSnapshotResultBean response) {
                //获取数据
                int total = response.getResult().getTotal();                                    //总数
                List<StockSnapshopListBean> list = response.getResult().getData().getList();     //数据
                if(isLoadmore){
                    if (list != null) {
                        // A null page on load-more leaves the existing rows unchanged.
                        mDatas.addAll(list);
                    }
                }else{
                    // A page-1 load takes the server's list itself as mDatas, so later load-more
                    // calls append into that same list.
                    mDatas=(ArrayList<StockSnapshopListBean>) list;
                }
                if(mDatas==null){
                    // Guards the case where a page-1 response carries no list, leaving an empty
                    // list for the adapter.
                    mDatas=new ArrayList<>();
                }
                // Hands the adapter the whole accumulated list every time, both for refresh and
                // load-more.
                mAdapter.replaceData(mDatas);
                if(mSwipeRefreshLayout.isRefreshing()){
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                // More pages are allowed only if fewer rows are held than the total and the last
                // page came back full. With total 45 and page size 20, page 2 gives 40 rows and a
                // full page, so load-more stays on; page 3 returns 5, so loadMoreEnd is called.
                if(mDatas.size()<total&&list!=null&&list.size()==httpPageSize){
                    mAdapter.loadMoreComplete();
                }else {
                    mAdapter.loadMoreEnd();
                }

                initEmptyView();
            }
        } );
    }

    /**
     * 空页面填充
     */
    private void initEmptyView() {
        // The empty view is attached only once; later calls find it present and do nothing. The
        // adapter shows it whenever the data list is empty.
        if (mAdapter != null && mAdapter.getEmptyView() == null) {
            mAdapter.setEmptyView(R.layout.adapter_inventory_manager_no_data, mRecyclerView);
            /*设置背景透明*/
            mAdapter.getEmptyView().findViewById(R.id.no_date_root).setBackground(null);
            TextView txtNoData = mAdapter.getEmptyView().findViewById(R.id.txt_no_data);
            if (txtNoData != null) {
                txtNoData.setText("暂无库存信息");
            }
        }
    }

    /**
     * 点击事件
     * @param view 被点击的控件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_category:             //筛选-分类
                // The first tap on the category header fetches categories, and that request opens
                // the drop-down itself on success; later taps just open it under mLlType.
                if (mDatasCategory == null || mDatasCategory.size() == 0) {
                    getGoodsCategoryList();
                } else {
                    popCategory.showAsDropDown(mLlType);
                }
                break;
            case R.id.rl_sort:                  //筛选-排序
                // Sort entries are filled in initView, so this drop-down can open at once.
                popSort.showAsDropDown(mLlType);
                break;
        }
    }

    /**
     * 点击后展示弹出框
     */
    private void initPop(final int type) {
        // Type 0 builds the category drop-down and type 1 the sort drop-down; the listener
        // branches on type to touch the matching arrow, list and selection.
        GoodsManagerPop pop = new GoodsManagerPop(mContext, mLlType,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //item点击筛选
        pop.setListPopListener(new GoodsManagerPop.ListPopListener() {
            @Override
            public void show() {
                //展开
                if (type == 0) {                             //分类筛选
                    // Flips the header arrow up while its drop-down is open.
                    mIvMenuCategory.setBackgroundResource(R.drawable.search_order_arrow_up);
                } else if (type == 1) {
                    mIvMenuSort.setBackgroundResource(R.drawable.search_order_arrow_up);
                }
            }

            @Override
            public void dismiss() {
                //关闭
                if (type == 0) {                            //分类筛选
                    // Restores the down arrow when the drop-down closes.
                    mIvMenuCategory.setBackgroundResource(R.drawable.search_order_arrow_down);
                } else if (type == 1) {
                    mIvMenuSort.setBackgroundResource(R.drawable.search_order_arrow_down);
                }
            }

            @Override
            public void selectItem(int position) {
                //item点击
                if (type == 0) {                                        //分类筛选
                    // Marks only the tapped position as selected so the drop-down highlights a
                    // single entry.
                    for (int i = 0; i < mDatasCategory.size(); i++) {
                        if (i == position) {
                            mDatasCategory.get(i).setSelected(true);
                        } else {
                            mDatasCategory.get(i).setSelected(false);
                        }
                    }
                    // Pushes the updated selection flags back into the drop-down.
                    popCategory.setRecyclerData(mDatasCategory);

                    // The chosen item is read by the next request and its name replaces the header
                    // text.
                    selectedCategoryItem = mDatasCategory.get(position);
                    mTvMenuCategory.setText(selectedCategoryItem.getName());
                } else if (type == 1) {
                    // Same single-selection update for the sort entries.
                    for (int i = 0; i < mDatasSort.size(); i++) {
                        if (i == position) {
                            mDatasSort.get(i).setSelected(true);
                        } else {
                            mDatasSort.get(i).setSelected(false);
                        }
                    }
                    popSort.setRecyclerData(mDatasSort);

                    selectedSortItem = mDatasSort.get(position);
                    mTvMenuSort.setText(selectedSortItem.getName());
                }

                // Every pick reloads from page 1, even when the same entry is chosen again.
                getStockSnapshotList(false);
            }
        });
        // The pop is kept in the field matching its type so onClick and the listener can reach it
        // later.
        if (type == 0) {                                        //分类筛选
            popCategory = pop;
        } else if (type == 1) {
            popSort = pop;
        }
    }

    /**
     * 获取商品类别数据
     */
    private void getGoodsCategoryList(){
        // Progress indicator is shown while the category list is requested.
        MyProgressUtil.showProgress(mContext);
        ShopApi.getGoodsCategoryListNew(new DefaultObserver<GoodsCategoryListBeanNew>() {

            @Override
            public void onFail(int code, String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }

            @Override
            public void onSuccess(GoodsCategoryListBeanNew response) {

                List<GoodsCategoryInfoBeanNew> result = response.getResult();
                // The list is rebuilt on each success, with the all-categories entry (id -1) first
                // and selected, so position 0 always clears the category filter.
                mDatasCategory=new ArrayList<>();
                //默认类别-全部类别
                CommonSelectedBean goodsCategoryBean1=new CommonSelectedBean();
                goodsCategoryBean1.setId("-1");
                goodsCategoryBean1.setName("全部类别");
                goodsCategoryBean1.setSelected(true);
                mDatasCategory.add(goodsCategoryBean1);
                //具体类别-数据
                for(GoodsCategoryInfoBeanNew gcibn:result){
                    CommonSelectedBean goodsCategoryBean=new CommonSelectedBean();
                    // Each server category becomes an unselected entry whose numeric id is stored
                    // as a string, which is what sys_category_id later receives.
                    goodsCategoryBean.setId(String.valueOf(gcibn.getId()));
                    goodsCategoryBean.setName(gcibn.getName());
                    goodsCategoryBean.setSelected(false);
                    mDatasCategory.add(goodsCategoryBean);
                }

                popCategory.setRecyclerData(mDatasCategory);
                // Opened right after loading, so the tap that triggered the fetch still shows the
                // drop-down, here anchored at the category header.
                popCategory.showAsDropDown(mRlCategory);
            }
        });
    }
}
