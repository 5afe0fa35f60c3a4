/*
 * Shows a paged, searchable list of goods SKUs that can be filtered by category, and collects
 * picked items, each with a quantity and a price, into a cart that is handed back to the caller.
 * The open() overloads start the screen for a result, passing the search type and any existing
 * cart. onCreate reads these extras, builds the views and the category popup, shows the cart
 * totals and then loads page 1. mShoppingCarDatas is shared by the item dialog, the cart dialog,
 * the scan screen and the final result, and each change to it goes through
 * updateTotalMoneyAndCarCount. Confirming returns the cart under the "result" extra.
 */
package com.ixtevan.im.activity.onlineshop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DecimalFormatUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;
import com.ixtevan.im.activity.onlineshop.adpater.AddGoodsAdapter;
import com.ixtevan.im.activity.onlineshop.view.AddGoodsCategoryPop;
import com.ixtevan.im.activity.onlineshop.view.AddGoodsInfoDialog;
import com.ixtevan.im.activity.onlineshop.view.AddGoodsShoppingCarDialog;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.shop.AddGoodsCarBean;
import com.ixtevan.tt.retrofit.model.shop.CommonSelectedBean;
import com.ixtevan.tt.retrofit.model.shop.GoodsCategoryInfoBeanNew;
import com.ixtevan.tt.retrofit.model.shop.GoodsCategoryListBeanNew;
import com.ixtevan.tt.retrofit.model.shop.GoodsSkuBean;
import com.ixtevan.tt.retrofit.model.shop.GoodsSkuListNewBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * description: 添加商品页面
 */

public class AddGoodsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Search type, read from the "type" extra (default 1). It is sent to the server as search_type
     * and also given to the adapter, the item dialog, the cart dialog and the scan screen.
     */
    private int type = 1;

    private TextView mTvCategoryTitle;
    private ImageView mIvCategoryArrow;
    private LinearLayout mLlCategory;
    private ClearEditText mEtSearch;
    private RelativeLayout mRlTopMenu;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private AddGoodsAdapter mAdapter;
    private TextView mTvShoppingCarNum;
    private RelativeLayout mRlShoppingCar;
    private TextView mTvTotalMoney;
    private Button mBtnFinalOk;
    private RelativeLayout mRlBottomMenu;
    private ImageView mImgScan;
    /**
     * SKUs loaded so far across pages. A refresh replaces this list, and load-more appends to it.
     */
    private List<GoodsSkuBean> mDatas = new ArrayList<>();
    /**
     * Categories for the popup, with a synthetic "all" entry whose id is "-1" at index 0. The list
     * stays empty until the first category tap fetches it.
     */
    private List<CommonSelectedBean> mDatasCategory = new ArrayList<>();
    private AddGoodsCategoryPop goodsCategoryPop;
    /**
     * One-based page number. It is incremented before a load-more request and decremented again if
     * that request fails.
     */
    private int page = 1;
    /**
     * A null value, or the "-1" entry, means no category filter is sent.
     */
    private CommonSelectedBean selectedCategoryItem;
    /**
     * The cart, one entry per SKU id. initIntent can set it to null, and most readers then replace
     * null with an empty list.
     */
    private ArrayList<AddGoodsCarBean> mShoppingCarDatas = new ArrayList<>();
    private LinearLayout mLlBottomRight;

    /**
     * Starts the screen with no existing cart, so the extra is null.
     */
    public static void open(AppCompatActivity activity, int type,int requestCode) {
       open(activity,type,requestCode, null);
    }

    /**
     * The list may be null. initIntent then stores null, and updateTotalMoneyAndCarCount turns it
     * into an empty list.
     */
    public static void open(AppCompatActivity activity, int type,int requestCode, ArrayList<AddGoodsCarBean> list) {
        Intent intent = new Intent(activity, AddGoodsActivity.class);

        intent.putExtra("type", type);
        intent.putExtra("shoppingCarDatas", list);
        activity.startActivityForResult(intent,requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before initView, because the adapter is built with the type read here.
        initIntent();

        setTitle("添加商品");
        setTopLineVisible(View.GONE);

        initView();

        initPop();

        // Has to follow initView because it touches mAdapter and the bottom views. It also turns a
        // null cart from the intent into an empty list before the item dialog's confirm listener
        // calls size() on it.
        updateTotalMoneyAndCarCount();

        // First load, page 1, with the progress indicator shown.
        getGoodsList(false);
    }

    private void initIntent() {


        type = getIntent().getIntExtra("type", 1);
        // Null when the caller passed no cart.
        mShoppingCarDatas = (ArrayList<AddGoodsCarBean>)getIntent().getSerializableExtra("shoppingCarDatas");
    }

    private void initPop() {
        goodsCategoryPop = new AddGoodsCategoryPop(mContext, mRlTopMenu, -1, -2);
        goodsCategoryPop.setListPopListener(new AddGoodsCategoryPop.ListPopListener() {
            @Override
            public void show() {
                mIvCategoryArrow.setImageResource(R.drawable.icon_goods_arrow_up_origin);
                mTvCategoryTitle.setTextColor(getResources().getColor(R.color.color_shop_main));

            }

            @Override
            public void dismiss() {
                mIvCategoryArrow.setImageResource(R.drawable.icon_goods_arrow_down_gray);
                mTvCategoryTitle.setTextColor(Color.parseColor("#A6000000"));
            }

            @Override
            public void selectItem(CommonSelectedBean item, int position) {
                // Stores the choice and reloads from page 1. getGoodsList leaves out the category
                // parameter for the "all" entry.
                selectedCategoryItem = item;
                mTvCategoryTitle.setText(item.getName());

                //refresh list
                getGoodsList(false);
            }
        });
    }

    /**
     * 服务器上查询
     *
     * @param isLoadmore 是否加载更多
     */
    private void getGoodsList(final boolean isLoadmore) {

        // Load-more asks for the next page. A refresh shows the progress indicator and starts
        // again at page 1.
        if (isLoadmore) {
            page++;
        } else {
            MyProgressUtil.showProgress(mContext);
            page = 1;
        }

        HashMap<String, Object> map = new HashMap<>();

        map.put("page", page);
        map.put("size", httpPageSize);

        // The filter is added only when the id is non-empty and not "-1". The ids are built in
        // initCategoryDatas with String.valueOf of a server id, so parseInt turns them back into
        // numbers.
        if (selectedCategoryItem != null && !TextUtils.isEmpty(selectedCategoryItem.getId()) && !"-1".equals(selectedCategoryItem.getId()))
            map.put("sys_category_id", Integer.parseInt(selectedCategoryItem.getId()));

        // The keyword is always sent, as an empty string when the search box is empty.
        map.put("keyword", mEtSearch.getText().toString());
        map.put("search_type", type);

        ShopApi.getSkuListNew(map, new DefaultObserver<GoodsSkuListNewBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
                if (isLoadmore) {
                    page--;
                    mAdapter.loadMoreComplete();
                } else
                    mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(GoodsSkuListNewBean data) {
                GoodsSkuListNewBean.ResultEntity result = data.getResult();
                int total = result.getTotal();
                List<GoodsSkuBean> list = result.getData();

                // Load-more appends the new page, while a refresh takes the server list itself,
                // which may be null and is normalised just below.
                if (isLoadmore) {
                    if (list != null) mDatas.addAll(list);
                } else
                    mDatas = list;

                if (mDatas == null)
                    mDatas = new ArrayList<>();

                //更新数据
                mAdapter.replaceData(mDatas);

                if (mSwipeRefreshLayout.isRefreshing())
                    mSwipeRefreshLayout.setRefreshing(false);

                // More pages are assumed only while the loaded count is below total and the last
                // page came back full. With total 45 and a page size of 20, after page 2 the check
                // 40 < 45 holds, so loading continues; page 3 brings 5 items, 45 is not below 45,
                // so loading ends.
                if (mDatas.size() < total && list != null && list.size() == httpPageSize)
                    mAdapter.loadMoreComplete();
                else
                    mAdapter.loadMoreEnd();

                // The empty-state view is inflated once, on the first successful response. Its
                // link opens GoodsAddActivity.
                if (mAdapter.getEmptyView() == null) {
                    View noData = LayoutInflater.from(mAppActivity).inflate(R.layout.add_goods_no_data_layout, null);
                    TextView tvGoAdd = noData.findViewById(R.id.tv_go_add);
                    tvGoAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            GoodsAddActivity.open(mAppActivity);
                        }
                    });

                    mAdapter.setEmptyView(noData);
                }
            }
        });
    }

    /**
     * Runs only when the category list is still empty. On success it builds the list and opens the
     * popup; on failure it only shows a toast.
     */
    private void initCategoryDatas() {
        MyProgressUtil.showProgress(mContext);

        ShopApi.getGoodsCategoryListNew(new DefaultObserver<GoodsCategoryListBeanNew>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(GoodsCategoryListBeanNew data) {
                // Rebuilt from scratch on each fetch. The "all" entry with id "-1" is placed
                // first, and getGoodsList treats it as no filter.
                mDatasCategory = new ArrayList<>();

                CommonSelectedBean bean = new CommonSelectedBean();
                bean.setId("-1");
                bean.setType(0);
                bean.setName("全部分类");

                mDatasCategory.add(bean);

                for (GoodsCategoryInfoBeanNew b : data.getResult()) {
                    CommonSelectedBean bb = new CommonSelectedBean();
                    bb.setId(String.valueOf(b.getId()));
                    bb.setType(0);
                    bb.setName(b.getName());
                    bb.setChild_count(b.getHas_child());

                    mDatasCategory.add(bb);
                }

                // Passes the current selection along with the list each time the popup is shown.
                goodsCategoryPop.setRecyclerData(mDatasCategory, selectedCategoryItem);
                goodsCategoryPop.showAsDropDown(mRlTopMenu);

            }
        });
    }

    private void initView() {
        mTvCategoryTitle = findViewById(R.id.tv_category_title);
        mIvCategoryArrow = findViewById(R.id.iv_category_arrow);
        mLlCategory = findViewById(R.id.ll_category);
        mLlCategory.setOnClickListener(this);
        mEtSearch = findViewById(R.id.et_searh);
        mRlTopMenu = findViewById(R.id.rl_top_menu);
        mTvShoppingCarNum = findViewById(R.id.tv_shopping_car_num);
        mRlShoppingCar = findViewById(R.id.rl_shopping_car);
        mRlShoppingCar.setOnClickListener(this);
        mTvTotalMoney = findViewById(R.id.tv_total_money);
        mBtnFinalOk = findViewById(R.id.btn_final_ok);
        mBtnFinalOk.setOnClickListener(this);
        mRlBottomMenu = findViewById(R.id.rl_bottom_menu);
        mRecyclerView = findViewById(com.ixtevan.imsdk.R.id.recyclerView);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(com.ixtevan.zenbenix.R.color.main));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getGoodsList(false);
            }
        });

        // The adapter starts with the same mDatas list. Later loads go through replaceData.
        mAdapter = new AddGoodsAdapter(this, type, mDatas);

        mAdapter.setOnAddGoodsListener(new AddGoodsAdapter.OnAddGoodsListener() {
            @Override
            public void onCLick(int position, final GoodsSkuBean item) {
                // The dialog works on a new AddGoodsCarBean wrapping the tapped SKU, so the cart
                // is unchanged until confirm.
                AddGoodsInfoDialog dialog = AddGoodsInfoDialog.newInstance(new AddGoodsCarBean(item),type);
                dialog.setOnConfirmListener(new AddGoodsInfoDialog.OnConfirmListener() {
                    @Override
                    public void onClick(int carPositon, double carGoodsNumber, double carSelectedPrice) {
                        //购物车数据数量、价格总值  根据商品id去重（购物车）
                        AddGoodsCarBean bean = new AddGoodsCarBean(carPositon, carGoodsNumber, carSelectedPrice, item);
                        // Removes at most one existing entry with the same SKU id, then appends
                        // the new entry. Re-adding A to the cart [A, B] gives [B, A'], with A'
                        // holding the new quantity and price.
                        for (int i = 0; i < mShoppingCarDatas.size(); i++) {
                            if (mShoppingCarDatas.get(i).getGoodsSkuBean().getId().equals(item.getId())) {
                                mShoppingCarDatas.remove(i);
                                break;
                            }
                        }
                        mShoppingCarDatas.add(bean);

                        updateTotalMoneyAndCarCount();
                    }
                });
                dialog.showDialog(mAppActivity);
            }
        });


        mRecyclerView.setAdapter(mAdapter);

        mAdapter.bindToRecyclerView(mRecyclerView);
        // Turns off load-more when the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Skips the request while load-more is disabled.
                if (!mAdapter.isLoadMoreEnable())
                    return;

                getGoodsList(true);
            }
        }, mRecyclerView);


        mEtSearch.setOnClearClickListener(new ClearEditText.OnClearClickListener() {
            @Override
            public void onClick() {
                // clear后刷新数据
                getGoodsList(false);
            }
        });
        // Only a text change that empties the box reloads. Other typing waits for the keyboard's
        // search action.
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(mEtSearch.getText().toString())) {
                    // 删除光所有字符后刷新数据
                    getGoodsList(false);
                }
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getGoodsList(false);
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });

        mImgScan = findViewById(R.id.img_scan);
        mImgScan.setOnClickListener(this);
        mLlBottomRight = findViewById(R.id.ll_bottom_right);
    }

    /**
     * Returns the field itself, not a copy, after replacing null with an empty list.
     */
    public ArrayList<AddGoodsCarBean> getShoppingCarDatas() {
        if(mShoppingCarDatas == null)
            mShoppingCarDatas = new ArrayList<>();
        return mShoppingCarDatas;
    }

    private void updateTotalMoneyAndCarCount() {
        if (mShoppingCarDatas == null)
            mShoppingCarDatas = new ArrayList<>();

        // The count is the number of cart entries, which are distinct SKUs, not the sum of their
        // quantities.
        mTvShoppingCarNum.setText("" + mShoppingCarDatas.size());
        mTvTotalMoney.setText(DecimalFormatUtils.addCommaDots(String.valueOf(getTotalPrice()), true));

        // The bottom-right block is hidden while the cart is empty.
        if (mShoppingCarDatas.size() > 0) {
            mLlBottomRight.setVisibility(View.VISIBLE);
        } else
            mLlBottomRight.setVisibility(View.GONE);

        // Passes the current cart list to the adapter after every change.
        mAdapter.setShoppingCarDatas(mShoppingCarDatas);
    }

    /**
     * Sums getTotalPrice of each entry as a double. Entries of 10.5 and 3 give 13.5, and an empty
     * cart gives 0.
     */
    private double getTotalPrice() {
        double totalPrice = 0;
        for (AddGoodsCarBean bean : mShoppingCarDatas) {
            totalPrice += bean.getTotalPrice();
        }

        return totalPrice;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_shopping_car:
                //购物车
                if (mShoppingCarDatas == null || mShoppingCarDatas.size() == 0)
                    return;

                final AddGoodsShoppingCarDialog addGoodsShoppingCarDialog = AddGoodsShoppingCarDialog.newInstance(type);
                addGoodsShoppingCarDialog.setDatas(mShoppingCarDatas);
                addGoodsShoppingCarDialog.setOnShoppingCarDataChangeListener(new AddGoodsShoppingCarDialog.OnShoppingCarDataChangeListener() {
                    @Override
                    public void onDataChangeed(ArrayList<AddGoodsCarBean> datas) {
                        // The dialog reports a list that replaces the field. The dialog closes
                        // itself once that list is empty.
                        mShoppingCarDatas = datas;
                        if (mShoppingCarDatas == null)
                            mShoppingCarDatas = new ArrayList<>();

                        if (mShoppingCarDatas.size() == 0)
                            addGoodsShoppingCarDialog.dismiss();
                        updateTotalMoneyAndCarCount();
                    }
                });
                addGoodsShoppingCarDialog.setOnShoppingCarOkListener(new AddGoodsShoppingCarDialog.OnShoppingCarOkListener() {
                    @Override
                    public void onChooseOk() {
                        // OK inside the cart dialog goes through the same path as the bottom
                        // button, so both return the same result.
                        mBtnFinalOk.performClick();
                    }
                });
                addGoodsShoppingCarDialog.showDialog(mAppActivity);
                break;
            case R.id.ll_category:
                //中分类的筛选
                if (mDatasCategory != null && mDatasCategory.size() != 0) {
                    goodsCategoryPop.setRecyclerData(mDatasCategory, selectedCategoryItem);
                    goodsCategoryPop.showAsDropDown(mRlTopMenu);
                } else
                    initCategoryDatas();
                break;
            case R.id.btn_final_ok:
                if (mShoppingCarDatas == null)
                    mShoppingCarDatas = new ArrayList<>();
                // Sets each entry's skuId from its SKU before the cart is returned.
                for (int i = 0; i < mShoppingCarDatas.size(); i++) {
                    AddGoodsCarBean bean = mShoppingCarDatas.get(i);
                    bean.setSkuId(bean.getGoodsSkuBean().getId());
                }
                Intent intent = new Intent();
                intent.putExtra("result", mShoppingCarDatas);

                // The caller reads the cart from the "result" extra in its onActivityResult.
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.img_scan:
                // Request code 666 is the one onActivityResult checks. The current cart is passed
                // along so scanning adds to it.
                GoodsScanActivity.open(mAppActivity,type,666,mShoppingCarDatas);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan result replaces the whole cart. A null result leaves the cart as it was.
        if(resultCode == RESULT_OK){
            if(requestCode == 666){
                //扫描回来
                ArrayList<AddGoodsCarBean> result = (ArrayList<AddGoodsCarBean>) data.getSerializableExtra("result");
                Log.i("----", "666--result:" + result);

                if(result == null)
                    return;

                mShoppingCarDatas = result;
                updateTotalMoneyAndCarCount();
            }
        }
    }

    /**
     * Layout inflated for this screen.
     */
    @Override
    protected int getViewId() {
        return R.layout.activity_add_goods;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }
}
