/*
 * Shows a paged list of shop orders that the user narrows with four drop-down filters (date range,
 * shop, tag presence, order type) and a keyword typed in the search box. Each filter pop-up writes
 * its choice into shared fields (start, end, shopId, flag, saleType, keyWord). Every filter change
 * restarts the query at page 1 through getOrderList, which builds the request map and hands it to
 * ShopApi. Replies fill mShopOrderList, the list the adapter was built on, and the adapter's
 * load-more callback asks for the next page using sPage. A sequence counter drops replies from
 * superseded queries, and tapping a row opens the detail screen with that order's uuid.
 */
package com.ixtevan.im.activity.onlineshop;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.StringUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.onlineshop.adpater.ShopOrderAdapter;
import com.ixtevan.im.activity.onlineshop.view.SearchOrderPop;
import com.ixtevan.im.activity.onlineshop.view.SearchShopListPop;
import com.ixtevan.im.activity.onlineshop.view.ShopManageSpacesItemDecoration;
import com.ixtevan.imui.utils.DateUtil;
import com.ixtevan.imui.utils.DisplayUtil;
import com.ixtevan.tt.retrofit.model.shop.ManageShopListBean;
import com.ixtevan.tt.retrofit.model.shop.ShopBean;
import com.ixtevan.tt.retrofit.model.shop.ShopOrderListBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc   : 订单查询
 */
public class ShopOrderActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,BaseQuickAdapter.OnItemClickListener {


    /**
     * The tv_ labels show the current choice of each filter, and the iv_ arrows switch between up
     * and down as that filter's pop-up opens and closes.
     */
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_time)
    ImageView mIvTime;
    @BindView(R.id.tv_shop)
    TextView mTvShop;
    @BindView(R.id.iv_shop)
    ImageView mIvShop;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.iv_tag)
    ImageView mIvTag;
    @BindView(R.id.tv_order)
    TextView mTvOrder;
    @BindView(R.id.iv_order)
    ImageView mIvOrder;
    /**
     * Anchor under which all four filter pop-ups drop down.
     */
    @BindView(R.id.ll_type)
    LinearLayout mLlType;
    @BindView(R.id.et_search)
    EditText mSearch;
    @BindView(com.ixtevan.imsdk.R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(com.yzq.zxinglibrary.R.id.top_bar_layout)
    RelativeLayout mTopBarLayout;
    @BindView(R.id.top_bar_left)
    ImageView mTopBarLeft;
    @BindView(R.id.top_bat_title)
    TextView mTopBarTitle;

    /**
     * Each pop-up is built in its own init...Popwindow method and must exist before initData gives
     * it rows.
     */
    private SearchOrderPop mSearchTimePop;
    private SearchOrderPop mSearchTagPop;
    private SearchShopListPop mSearchShopListPop;
    private SearchOrderPop mSearchOrderPop;

    private ArrayList<ShopBean> mListShopBeans; //店铺列表列表集合
    private ArrayList<ShopBean> mListTimeBeans; //时间列表集合
    private ArrayList<ShopBean> mListTagBeans;  //标签列表集合
    private ArrayList<ShopBean> mListOrderBeans;    //订单类型列表集合
    private LinearLayoutManager mLinearLayoutManager;
    private ShopOrderAdapter mAdapter;

    private String start = null;    //开始时间
    private String end = null;  //结束时间
    private Integer flag = null;    //是否只显示有标签信息(1:有标签信息;0:无标签信息)
    private String shopId = null;   //店铺id
    private Integer saleType = null;    //订单类型(1:销售单;2:退货单)
    private String keyWord = null;  //搜索关键字
    /**
     * Page the next load-more will request. It is set to the requested page when a query starts
     * and raised by one after each successful reply, so after page 1 succeeds it holds 2.
     */
    private int sPage = 1;
    /**
     * Increases with every query. Each reply compares the value it captured with this one and is
     * ignored unless it belongs to the newest query, so a late response from an older filter
     * cannot overwrite or append to newer results.
     */
    private int mRequestSeq = 0;

    /**
     * Backing list shared with mAdapter. A page-1 reply clears it, later pages append to it, and
     * onItemClick indexes it directly.
     */
    private List<ShopOrderListBean.ShopOrderBean.ShopOrderData> mShopOrderList;
    /**
     * Set on the adapter when a first page comes back empty or a request fails.
     */
    private View mNoBindEmptyView;


    /**
     * Order matters: initView creates the pop-ups and adapter that initData then fills and
     * queries, and initEmptyView runs before the first reply can need the empty view. The bound
     * top-bar views are used right after super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusBar(R.color.add_shop_my_status_bar);
        mTopBarLayout.setBackgroundColor(getResources().getColor(R.color.add_shop_my_status_bar));
        mTopBarLeft.setImageResource(R.drawable.nav_white_icon_returns);
        mTopBarTitle.setTextColor(getResources().getColor(com.ixtevan.tt.R.color.white));

        setTopLineVisible(View.GONE);
        setTitle("订单查询");
        initView();
        initEmptyView();
        initData();
        initListener();
    }

    /**
     * Typing only stores the keyword. A query runs only when the keyboard's search action fires,
     * and it uses the current filters and page 1.
     */
    private void initListener() {
        //监听输入框的文本
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyWord = s.toString();
            }
        });

        //键盘的搜索按钮
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //搜索功能
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getOrderList(start, end, saleType, shopId, keyWord, flag, 1, 20);
                }
                // Returning false leaves the editor's default action handling in place.
                return false;
            }
        });
    }

    /**
     * Each filter row opens its pop-up anchored below mLlType.
     */
    @OnClick({R.id.rl_time, R.id.rl_shop, R.id.rl_tag, R.id.rl_order})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_time:	//	弹出时间查询
                mSearchTimePop.showAsDropDown(mLlType);
                break;
            case R.id.rl_shop:	//	弹出店铺查询
                mSearchShopListPop.showAsDropDown(mLlType);
                break;
            case R.id.rl_tag:	//	弹出标签查询
                mSearchTagPop.showAsDropDown(mLlType);
                break;
            case R.id.rl_order:	//	弹出订单类型查询
                mSearchOrderPop.showAsDropDown(mLlType);
                break;
        }
    }

    /**
     * The lists are created before the pop-ups and adapter that read them. The adapter receives
     * mShopOrderList itself, so later addAll calls appear after notifyDataSetChanged.
     */
    private void initView() {
        mListShopBeans = new ArrayList<>();
        mListTimeBeans = new ArrayList<>();
        mListTagBeans = new ArrayList<>();
        mListOrderBeans = new ArrayList<>();
        mShopOrderList = new ArrayList<>();

        initShopPopwindow();
        initTimePopwindow();
        initTagPopwindow();
        initOrderPopwindow();
        initRecyclerView();
    }

    private void initEmptyView() {
        mNoBindEmptyView = LayoutInflater.from(this).inflate(R.layout.adapter_shop_order_empty, null);
    }

    private void initRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        mAdapter = new ShopOrderAdapter(this, mShopOrderList);
        // Row spacing of 12dp, converted to pixels for the decoration.
        mRecyclerView.addItemDecoration(new ShopManageSpacesItemDecoration(DisplayUtil.dp2px(mContext, 12)));
        mAdapter.setOnItemClickListener(this);
        mAdapter.bindToRecyclerView(mRecyclerView);

        // Ties load-more to this RecyclerView, so onLoadMoreRequested fires when the user scrolls
        // to the end while load-more is enabled.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    /**
     * Each fixed option list begins with a "全部" entry marked selected (select 1), followed by
     * entries marked unselected (select 2). The selection handlers later branch on these display
     * names, so renaming an entry here also needs the matching branch changed.
     */
    private void initData() {
        //初始化时间列表
        ShopBean bean = new ShopBean();
        bean.setShop_name("全部");
        bean.setType(1);
        bean.setSelect(1);
        ShopBean beanToDay = new ShopBean();
        beanToDay.setShop_name("今天");
        beanToDay.setType(4);
        beanToDay.setSelect(2);
        ShopBean beanDay7 = new ShopBean();
        beanDay7.setShop_name("最近7天");
        beanDay7.setType(4);
        beanDay7.setSelect(2);
        ShopBean beanDay30 = new ShopBean();
        beanDay30.setShop_name("最近30天");
        beanDay30.setType(4);
        beanDay30.setSelect(2);
        mListTimeBeans.add(bean);
        mListTimeBeans.add(beanToDay);
        mListTimeBeans.add(beanDay7);
        mListTimeBeans.add(beanDay30);
        mSearchTimePop.setRecyclerData(mListTimeBeans);

        //初始化标签列表
        ShopBean tagBean = new ShopBean();
        tagBean.setShop_name("全部");
        tagBean.setType(1);
        tagBean.setSelect(1);
        ShopBean tagTrue = new ShopBean();
        tagTrue.setShop_name("有标签");
        tagTrue.setType(4);
        tagTrue.setSelect(2);
        ShopBean tagFlase = new ShopBean();
        tagFlase.setShop_name("无标签");
        tagFlase.setType(4);
        tagFlase.setSelect(2);
        mListTagBeans.add(tagBean);
        mListTagBeans.add(tagTrue);
        mListTagBeans.add(tagFlase);
        mSearchTagPop.setRecyclerData(mListTagBeans);

        //初始化订单类型列表
        ShopBean orderBean = new ShopBean();
        orderBean.setShop_name("全部");
        orderBean.setType(1);
        orderBean.setSelect(1);
        ShopBean xsOrder = new ShopBean();
        xsOrder.setShop_name("销售单");
        xsOrder.setType(4);
        xsOrder.setSelect(2);
        ShopBean thOrder = new ShopBean();
        thOrder.setShop_name("退货单");
        thOrder.setType(4);
        thOrder.setSelect(2);
        mListOrderBeans.add(orderBean);
        mListOrderBeans.add(xsOrder);
        mListOrderBeans.add(thOrder);
        mSearchOrderPop.setRecyclerData(mListOrderBeans);

        //初始化店铺列表
        ShopApi.getShopList(new DefaultObserver<ManageShopListBean>() {
            @Override
            public void onFail(int code, String msg) {
                Logger.d(msg);
            }

            @Override
            public void onSuccess(ManageShopListBean bean) {
                List<ShopBean> shopList = bean.getResult().getShops();
                for (ShopBean shopBean : shopList) {
                    shopBean.setType(2);
                    shopBean.setSelect(2);
                }
                // An "全部" entry with a null shop id is placed ahead of the fetched shops, so index
                // 0 always means no shop filter.
                ShopBean allShop = new ShopBean();
                allShop.setShop_name("全部");
                allShop.setShop_id(null);
                allShop.setType(1);
                allShop.setSelect(1);
                mListShopBeans.add(allShop);
                mListShopBeans.addAll(shopList);
                mSearchShopListPop.setRecyclerData(mListShopBeans);
            }
        });

        // First query: no filters, page 1, size 20. It is sent alongside the shop-list request and
        // does not wait for it.
        getOrderList(null, null, null, null, null, null, 1, 20);
    }

    /**
     * Records the page and takes a new sequence number before sending, so the callbacks can tell
     * whether they still belong to the newest query. Null filters are left out of the map, and the
     * dates and keyword are also left out when empty; shopId is only checked for null. Page and
     * size are always sent.
     */
    private void getOrderList(String start, String end, Integer sale_type, String shopId, String keyWord, Integer flag, int page, int size) {

        this.sPage = page;
        final int seq = ++mRequestSeq;

        Map<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(start)) {
            params.put("start", start);
        }
        if (!StringUtils.isEmpty(end)) {
            params.put("end", end);
        }
        if (sale_type != null) {
            params.put("sale_type", sale_type);
        }
        if (shopId != null) {
            params.put("shop_uuid", shopId);
        }
        if (!StringUtils.isEmpty(keyWord)) {
            params.put("keyword", keyWord);
        }
        if (flag != null) {
            params.put("flag", flag);
        }
        params.put("page", page);
        params.put("size", size);

        ShopApi.getSaleList(params, new DefaultObserver<ShopOrderListBean>() {
            @Override
            public void onFail(int code, String msg) {
                if (seq != mRequestSeq) {
                    return;
                }
                // A failed request shows the empty view but leaves existing rows as they are. A
                // failed later page marks load-more as failed so it can be retried.
                mAdapter.setEmptyView(mNoBindEmptyView);
                if (sPage > 1) {
                    mAdapter.loadMoreFail();
                }
                Logger.d(msg);
            }

            @Override
            public void onSuccess(ShopOrderListBean bean) {
                if (seq != mRequestSeq) {
                    return;
                }
                List<ShopOrderListBean.ShopOrderBean.ShopOrderData> orderList = bean.getResult().getData();
                // Fewer than 20 rows is taken as the last page, so this threshold must match the
                // size every caller passes. Example: page 1 returns 20 rows, so load-more is
                // enabled and sPage becomes 2. If page 2 then returns 7 rows, load-more ends and
                // is disabled, and sPage becomes 3.
                if (sPage == 1) {
                    // A page-1 reply replaces the list, so rows from earlier filters are never
                    // mixed with new ones. An empty page 1 only sets the empty view.
                    mShopOrderList.clear();
                    if (orderList.size() <= 0) {
                        mAdapter.setEmptyView(mNoBindEmptyView);
                    } else if (orderList.size() < 20) {
                        mAdapter.loadMoreEnd();
                        mAdapter.setEnableLoadMore(false);
                    } else {
                        mAdapter.loadMoreComplete();
                        mAdapter.setEnableLoadMore(true);
                    }
                } else {
                    if (orderList.size() < 20) {
                        mAdapter.loadMoreEnd();
                        mAdapter.setEnableLoadMore(false);
                    } else {
                        mAdapter.loadMoreComplete();
                        mAdapter.setEnableLoadMore(true);
                    }
                }
                sPage++;

                // Rows are appended after the paging state is updated, and then the whole list is
                // redrawn.
                mShopOrderList.addAll(orderList);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 时间筛选弹框
     */
    private void initTimePopwindow() {
        mSearchTimePop = new SearchOrderPop(this, mTvTime, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSearchTimePop.setListPopListener(new SearchOrderPop.ListPopListener() {
            @Override
            public void show() {
                mIvTime.setBackgroundResource(R.drawable.search_order_arrow_up);
            }

            @Override
            public void dismiss() {
                mIvTime.setBackgroundResource(R.drawable.search_order_arrow_down);
            }

            // Marks the tapped row as the only selected one and refreshes the pop-up. It then
            // shows the row's name on the label, turns that name into a yyyy-MM-dd start/end pair
            // and reruns the query from page 1.
            @Override
            public void selectItem(int i) {
                ShopBean bean = mListTimeBeans.get(i);//数据源
                for (int j = 0; j < mListTimeBeans.size(); j++) {
                    ShopBean shopBean = mListTimeBeans.get(j);
                    if (j == i) {
                        shopBean.setSelect(1);
                    } else {
                        shopBean.setSelect(2);
                    }
                }
                mSearchTimePop.setRecyclerData(mListTimeBeans);
                mTvTime.setText(bean.getShop_name());

                // "全部" clears both ends, so getOrderList omits them from the request.
                if (bean.getShop_name().equals("全部")) {
                    start = null;
                    end = null;
                } else if (bean.getShop_name().equals("今天")) {
                    // "今天" sends the same date as both start and end, covering the current day
                    // only.
                    String date = DateUtil.getDateToString("yyyy-MM-dd", System.currentTimeMillis());
                    start = date;
                    end = date;
                } else if (bean.getShop_name().equals("最近7天")) {
                    long currentTime = System.currentTimeMillis();
                    String date = DateUtil.getDateToString("yyyy-MM-dd", currentTime);
                    // Going back 6 days rather than 7 keeps today inside the seven days. With
                    // today as day 10, the range runs from day 4 through day 10.
                    long last7Time = currentTime - 6L * 24 * 60 * 60 * 1000;
                    String last = DateUtil.getDateToString("yyyy-MM-dd", last7Time);
                    start = last;
                    end = date;
                } else if (bean.getShop_name().equals("最近30天")) {
                    long currentTime = System.currentTimeMillis();
                    String date = DateUtil.getDateToString("yyyy-MM-dd", currentTime);
                    // Going back 29 days gives thirty calendar days including today. With today as
                    // day 30, the range runs from day 1 through day 30.
                    long last30Time = currentTime - 29L * 24 * 60 * 60 * 1000;
                    String last = DateUtil.getDateToString("yyyy-MM-dd", last30Time);
                    start = last;
                    end = date;
                }
                getOrderList(start, end, saleType, shopId, keyWord, flag, 1, 20);
            }
        });
    }

    /**
     * 标签筛选弹框
     */
    private void initTagPopwindow() {
        mSearchTagPop = new SearchOrderPop(this, mTvTime, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSearchTagPop.setListPopListener(new SearchOrderPop.ListPopListener() {
            @Override
            public void show() {
                mIvTag.setBackgroundResource(R.drawable.search_order_arrow_up);
            }

            @Override
            public void dismiss() {
                mIvTag.setBackgroundResource(R.drawable.search_order_arrow_down);
            }

            @Override
            public void selectItem(int i) {
                ShopBean bean = mListTagBeans.get(i);//数据源
                for (int j = 0; j < mListTagBeans.size(); j++) {
                    ShopBean shopBean = mListTagBeans.get(j);
                    if (j == i) {
                        shopBean.setSelect(1);
                    } else {
                        shopBean.setSelect(2);
                    }
                }
                mSearchTagPop.setRecyclerData(mListTagBeans);
                mTvTag.setText(bean.getShop_name());
                // Maps the choice to flag 1 ("有标签"), 0 ("无标签") or null ("全部"). A null flag leaves
                // the tag filter out of the request.
                if (bean.getShop_name().equals("全部")) {
                    flag = null;
                } else if (bean.getShop_name().equals("有标签")) {
                    flag = 1;
                } else if (bean.getShop_name().equals("无标签")) {
                    flag = 0;
                }
                getOrderList(start, end, saleType, shopId, keyWord, flag, 1, 20);
            }
        });
    }

    /**
     * 店铺筛选弹框
     */
    private void initShopPopwindow() {
        mSearchShopListPop = new SearchShopListPop(this, mTvTime, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSearchShopListPop.setListPopListener(new SearchShopListPop.ListPopListener() {
            @Override
            public void show() {
                mIvShop.setBackgroundResource(R.drawable.search_order_arrow_up);
            }

            @Override
            public void dismiss() {
                mIvShop.setBackgroundResource(R.drawable.search_order_arrow_down);
            }

            // Selection is marked the same way as in the other filters, and then the chosen shop
            // becomes the shop filter.
            @Override
            public void selectItem(int i) {
                ShopBean bean = mListShopBeans.get(i);//数据源
                for (int j = 0; j < mListShopBeans.size(); j++) {
                    ShopBean shopBean = mListShopBeans.get(j);
                    if (j == i) {
                        shopBean.setSelect(1);
                    } else {
                        shopBean.setSelect(2);
                    }
                }
                mSearchShopListPop.setRecyclerData(mListShopBeans);
                mTvShop.setText(bean.getShop_name());
                // The entry's shop_sn is sent as shop_uuid. A null value drops the shop filter
                // from the request.
                shopId = bean.getShop_sn();
                getOrderList(start, end, saleType, shopId, keyWord, flag, 1, 20);
            }
        });
    }

    /**
     * 订单类型筛选弹框
     */
    private void initOrderPopwindow() {
        mSearchOrderPop = new SearchOrderPop(this, mTvTime, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSearchOrderPop.setListPopListener(new SearchOrderPop.ListPopListener() {
            @Override
            public void show() {
                mIvOrder.setBackgroundResource(R.drawable.search_order_arrow_up);
            }

            @Override
            public void dismiss() {
                mIvOrder.setBackgroundResource(R.drawable.search_order_arrow_down);
            }

            @Override
            public void selectItem(int i) {
                ShopBean bean = mListOrderBeans.get(i);//数据源
                for (int j = 0; j < mListOrderBeans.size(); j++) {
                    ShopBean shopBean = mListOrderBeans.get(j);
                    if (j == i) {
                        shopBean.setSelect(1);
                    } else {
                        shopBean.setSelect(2);
                    }
                }
                mSearchOrderPop.setRecyclerData(mListOrderBeans);
                mTvOrder.setText(bean.getShop_name());
                // Maps the choice to saleType 1 ("销售单"), 2 ("退货单") or null ("全部"). A null saleType
                // leaves it out of the request.
                if (bean.getShop_name().equals("全部")) {
                    saleType = null;
                } else if (bean.getShop_name().equals("销售单")) {
                    saleType = 1;
                } else if (bean.getShop_name().equals("退货单")) {
                    saleType = 2;
                }
                getOrderList(start, end, saleType, shopId, keyWord, flag, 1, 20);
            }
        });
    }


    @Override
    protected int getViewId() {
        // Layout for this screen's content. The bound views above come from it.
        return R.layout.activiity_shop_order;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * Requests the page held in sPage with the current filters. The last successful reply already
     * advanced sPage, so this fetches the following page; after a failure sPage is unchanged, so a
     * retry asks for the same page again.
     */
    @Override
    public void onLoadMoreRequested() {
        getOrderList(start, end, saleType, shopId, keyWord, flag, sPage, 20);
    }

    /**
     * Position indexes mShopOrderList directly because the adapter renders that same list. The
     * order's uuid is passed under the "uuid" extra.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShopOrderListBean.ShopOrderBean.ShopOrderData shopOrderData = mShopOrderList.get(position);
        Intent intent = new Intent(this,ShopOrderDetailActivity.class);
        intent.putExtra("uuid",shopOrderData.getUuid());
        startActivity(intent);
    }
}
