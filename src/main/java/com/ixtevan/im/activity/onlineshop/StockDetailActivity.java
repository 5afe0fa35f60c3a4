/*
 * Shows one stock document, picked by a type and an id carried in the launching intent, as a
 * vertical list of line items framed by a header view and a footer view. openIn or openOut builds
 * that intent. onCreate runs initView, which reads the extras, sets the title, wires the adapter
 * with header and footer, shows a progress dialog and starts the first load. getDatas runs both
 * then and on each pull-to-refresh. Its callback stops the refresh spinner and pushes the result
 * into header, footer and adapter, falling back to empty results when the response is missing or
 * reports an error.
 */
package com.ixtevan.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.onlineshop.adpater.StockDetailAdapter;
import com.ixtevan.im.activity.onlineshop.view.StockDetailFooterView;
import com.ixtevan.im.activity.onlineshop.view.StockDetailHeaderView;
import com.ixtevan.imsdk.R;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.shop.StockDetailBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class StockDetailActivity extends BaseActivity {


    /**
     * Each constant's ordinal is passed to the header and footer as their page style (in = 0, out
     * = 1), so reordering the constants changes how both views are styled.
     */
    public enum StockType {
        in,     //入库单
        out     //出库单
    }




    private StockDetailAdapter mAdapter;
    private StockDetailHeaderView mHeadView;
    private StockDetailFooterView mFooterView;
    private StockType mType;
    private String mStockId;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.ixtevan.zenbenix.R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected int getViewId() {
        return com.ixtevan.zenbenix.R.layout.activity_storage_detail;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }


    /**
     * The extra keys "type" and "stockId" must match the ones initView reads. The enum travels as
     * a Serializable.
     */
    public static void openIn(Context context, String stockId) {
        Intent i =new Intent(context, StockDetailActivity.class);
        i.putExtra("type", StockType.in);
        i.putExtra("stockId", stockId);
        context.startActivity(i);
    }

    public static void openOut(Context context, String stockId) {
        Intent i =new Intent(context, StockDetailActivity.class);
        i.putExtra("type", StockType.out);
        i.putExtra("stockId", stockId);
        context.startActivity(i);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Any type other than in, null included, gets the second title.
     */
    private void setTitleValue() {
        if (mType == StockType.in){
            setTitle("入库单");
        }else {
            setTitle("出库单");
        }
    }

    private void initView() {
        // A "type" extra is required, because mType.ordinal() is called on it a few lines below.
        mType = (StockType) getIntent().getSerializableExtra("type");
        mStockId = getIntent().getStringExtra("stockId");
        setTitleValue();

        mHeadView = new StockDetailHeaderView(this);
        mHeadView.setPageStyle(mType.ordinal());
        mFooterView = new StockDetailFooterView(this);
        mFooterView.setPageStyle(mType.ordinal());

        mAdapter = new StockDetailAdapter(this, new ArrayList<StockDetailBean.ResultBean.DatasBean>());
        // Index 0 puts the header above any item rows.
        mAdapter.addHeaderView(mHeadView, 0);
        mAdapter.addFooterView(mFooterView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);


        //设置刷新按钮的颜色
        mSwipeRefreshLayout.setColorSchemeResources(com.ixtevan.zenbenix.R.color.main);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新事件
                getDatas();
            }
        });

        MyProgressUtil.showProgress(this);
        getDatas();
    }


    private void getDatas() {
        // The API takes the type as the plain string "in" or "out", not as the enum.
        String type =mType==StockType.in?"in":"out";
        ShopApi.getStockDetail(type,mStockId, new DefaultObserver<StockDetailBean>() {
            @Override
            public void onFail(int code, String message) {
                // The null check lets a failure arriving after the views are gone return quietly.
                // Only a pull-to-refresh spinner is stopped here.
                if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(StockDetailBean stockDetailBean) {
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // A null body and a nonzero error code both reset the header and footer to an
                // empty ResultBean. The adapter keeps whatever rows it already showed.
                if (stockDetailBean == null) {
                    setEmptyData();
                } else if (stockDetailBean.getError_code() != 0) {
                    setEmptyData();
                    ToastUtils.showToast(stockDetailBean.getMsg());
                } else {
                    if (stockDetailBean.getResult()!=null){
                        mHeadView.setData(stockDetailBean.getResult());
                        mFooterView.setData(stockDetailBean.getResult());
                        List<StockDetailBean.ResultBean.DatasBean> datas = stockDetailBean.getResult().getDatas();
                        // Null and empty datas both install a fresh empty list, so a refresh that
                        // returns no lines clears the rows from an earlier load.
                        if (datas!=null&&!datas.isEmpty()){
                            mAdapter.setNewData(stockDetailBean.getResult().getDatas());
                        }else {
                            mAdapter.setNewData(new ArrayList<StockDetailBean.ResultBean.DatasBean>());
                        }
                    }else {
                        // With no result object, only the header and footer are blanked. The item
                        // list is left unchanged.
                        mHeadView.setData(new StockDetailBean.ResultBean());
                        mFooterView.setData(new StockDetailBean.ResultBean());
                    }

                }
            }
        });
    }

    /**
     * An empty ResultBean is the shared fallback that clears both views without passing them null.
     */
    private void setEmptyData() {
        mHeadView.setData(new StockDetailBean.ResultBean());
        mFooterView.setData(new StockDetailBean.ResultBean());
    }
}
