/*
 * Lets the user pick SKUs of one product and open a dialog that sets price and warning stock for
 * the picked ones. The spu id, attribute groups and goods type arrive in the launching intent.
 * When attribute groups exist, a filter bar is shown, and its selections become a comma-separated
 * attrs parameter on the SKU list request. getGoodsSkuList serves the initial load,
 * pull-to-refresh, filter changes and load-more, all sharing the page counter and the attrs
 * string. The adapter holds the current selection, which is cleared and page 1 reloaded once the
 * dialog reports success.
 */
package com.ixtevan.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.dialog.GoodsInfoSettingsDialog;
import com.ixtevan.im.activity.onlineshop.adpater.GoodsInStockSettinsAdapter;
import com.ixtevan.im.activity.onlineshop.view.GoodsSkuAttrView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.shop.CommonSelectedBean;
import com.ixtevan.tt.retrofit.model.shop.GoodsSkuBean;
import com.ixtevan.tt.retrofit.model.shop.GoodsSkuListBean;
import com.ixtevan.tt.retrofit.model.shop.SkuResultBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsInStockSettingsActivity extends BaseActivity implements View.OnClickListener, GoodsInfoSettingsDialog.OnGoodsAttrDialogListener, GoodsInStockSettinsAdapter.OnItemSelectListener,GoodsSkuAttrView.OnPopSelectListener {
    /**
     * Page size for SKU requests; a shorter response marks the end of the list.
     */
    private static final int PAGE_SIZE = 10;
    private List<GoodsSkuBean> mDatas=new ArrayList<>();
    private GoodsInStockSettinsAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView mSettingsTv;
    private GoodsSkuAttrView mAttrTitleView;
    /**
     * 1-based page for the next request, reset to 1 on non-load-more loads and stepped back when a
     * load-more fails.
     */
    private int page = 1;
    private String mSpuId;
    private ArrayList<SkuResultBean.ResultBean.AttrGroupBean> mAttrGroupBeans;
    /**
     * Comma-separated attribute ids from the filter bar; while empty, no attrs parameter is sent,
     * which is the state for the first load.
     */
    private String mAttrIds = "";
    /**
     * Passed along unchanged to GoodsAddDoneActivity and to the settings dialog.
     */
    private GoodsAddDoneActivity.GoodsType mType;

    /**
     * The attribute group list travels as a Serializable extra read back under "attr" in onCreate;
     * a null or empty list hides the filter bar.
     */
    public static void open(Context context, String spuId, ArrayList<SkuResultBean.ResultBean.AttrGroupBean> attrGroupBeans, GoodsAddDoneActivity.GoodsType type) {
        Intent intent = new Intent(context, GoodsInStockSettingsActivity.class);
        intent.putExtra("spuid", spuId);
        intent.putExtra("attr", attrGroupBeans);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_goods_stock_settings;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("商品价格与警戒库存");
        setRightTitle("完成", ContextCompat.getColor(this,R.color.add_shop_text_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到添加完成页面
                GoodsAddDoneActivity.open(GoodsInStockSettingsActivity.this,mType);
                // Notifies RxBus subscribers of the "GOODS_ADD_EDIT_DONE" tag before this page
                // closes.
                RxBus.get().post("GOODS_ADD_EDIT_DONE", "");
                finish();
            }
        });
        setTopLineVisible(View.GONE);
        setLeftButtonVisible(View.GONE);
        mSpuId =  getIntent().getStringExtra("spuid");
        mAttrGroupBeans = (ArrayList<SkuResultBean.ResultBean.AttrGroupBean>) getIntent().getSerializableExtra("attr");
        mType = (GoodsAddDoneActivity.GoodsType) getIntent().getSerializableExtra("type");
        mAttrTitleView = findViewById(R.id.ll_type);
        if (mAttrGroupBeans != null && !mAttrGroupBeans.isEmpty()) {
            mAttrTitleView.setVisibility(View.VISIBLE);
            mAttrTitleView.initView(mAttrGroupBeans);
            mAttrTitleView.setOnPopSelectListener(this);
        } else {
            mAttrTitleView.setVisibility(View.GONE);
        }
        mSettingsTv = findViewById(R.id.tv_next);
        mSettingsTv.setOnClickListener(this);
        mRecyclerView=findViewById(com.ixtevan.imsdk.R.id.recyclerView);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.main);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the picked SKUs before reloading page 1, since setNewData replaces the
                // items they came from.
                mAdapter.setSelectBean(new ArrayList<GoodsSkuBean>());
                getGoodsSkuList(false);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new GoodsInStockSettinsAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemSelectListener(this);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Skips the request while the adapter reports load-more as disabled.
                if (!mAdapter.isLoadMoreEnable()) {
                    return;
                }
                getGoodsSkuList(true);
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        getGoodsSkuList(false);
    }

    /**
     * When isLoadmore is true, the next page is appended. When false, the progress dialog is
     * shown, paging restarts at page 1 and the list is replaced. The flag is final so the
     * callbacks can tell which case they are finishing.
     */
    private void getGoodsSkuList(final boolean isLoadmore) {
        if (isLoadmore) {
            page++;
        } else {
            MyProgressUtil.showProgress(mContext);
            page = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("spu_id", mSpuId);
        params.put("page", page);
        params.put("size", PAGE_SIZE);
        // Filter ids go out only when some attribute is chosen; for example, mAttrIds "3,8" is
        // sent as attrs=3,8.
        if (!TextUtils.isEmpty(mAttrIds)) {
            params.put("attrs", mAttrIds);
        }
        ShopApi.getGoodSkuList(params, new DefaultObserver<GoodsSkuListBean>() {
            @Override
            public void onSuccess(GoodsSkuListBean bean) {
                if (bean != null) {
                    if (bean.getResult() != null) {
                        List<GoodsSkuBean> skuBeans = bean.getResult();
                        if (isLoadmore) {
                            mAdapter.addData(skuBeans);
                        } else {
                            mAdapter.setNewData(skuBeans);
                        }
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        // With PAGE_SIZE 10, a reply of 4 items ends paging, while 10 items keeps
                        // it open for the next page.
                        if (skuBeans.size() < PAGE_SIZE) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
                // A failed load-more rolls page back and re-enables loading, so the next scroll
                // retries the same page; a failed full load only stops the refresh spinner.
                if (isLoadmore) {
                    page--;
                    mAdapter.loadMoreComplete();
                } else {
                    if (mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                if (mAdapter.getSelectBean() != null && !mAdapter.getSelectBean().isEmpty()) {
                    // The cast relies on the adapter's selection list being an ArrayList, which is
                    // the type the dialog factory takes.
                    ArrayList<GoodsSkuBean> skuBeans = (ArrayList<GoodsSkuBean>) mAdapter.getSelectBean();
                    GoodsInfoSettingsDialog.newInstance(mSpuId, skuBeans, mType)
                            .setOnGoodsAttrDialogListener(GoodsInStockSettingsActivity.this)
                            .showDialog(GoodsInStockSettingsActivity.this);
                } else {
                    ToastUtils.showToast("请选择商品规格");
                }
                break;
        }
    }

    @Override
    public void onDialogOk() {
        ToastUtils.showToast("设置成功");
        // After the dialog saves, the selection is cleared and page 1 is fetched again from the
        // server.
        mAdapter.setSelectBean(new ArrayList<GoodsSkuBean>());
        getGoodsSkuList(false);
    }

    @Override
    public void onDialogCancle() {

    }

    @Override
    public void onItemSelect() {
        // Keeps the next button enabled only while at least one SKU is picked.
        if (mAdapter.getSelectBean()!=null && !mAdapter.getSelectBean().isEmpty()){
            mSettingsTv.setEnabled(true);
        }else {
            mSettingsTv.setEnabled(false);
        }
    }

    @Override
    public void onPopSelect() {
        // With no selection in the filter bar, the current attrs and list are left as they are.
        if (mAttrTitleView.getSelectItem() == null || mAttrTitleView.getSelectItem().isEmpty()) {
            return;
        }
        mAttrIds = "";
        StringBuilder sb = new StringBuilder();
        for (CommonSelectedBean bean : mAttrTitleView.getSelectItem().values()) {
            // Entries with id "-1" add no attribute id, so picks with ids 3, -1 and 8 yield
            // "3,8,", which is trimmed below to "3,8". If every pick is "-1", the string ends
            // empty and the next request carries no attrs.
            if ("-1".equals(bean.getId())) {
                continue;
            }
            sb.append(bean.getId());
            sb.append(",");
        }
        mAttrIds = sb.toString();
        if (mAttrIds.endsWith(",")) {
            mAttrIds = mAttrIds.substring(0, mAttrIds.length() - 1);
        }
        // Any filter change restarts from page 1 and replaces the list.
        getGoodsSkuList(false);
    }

    /**
     * Back presses are ignored and the left button is hidden, so this page is left through the
     * right title action.
     */
    @Override
    public void onBackPressed() {
    }
}
