/*
 * Shows the details of one online-shop order. On creation it sets up a vertical list, reads a uuid
 * from the launching intent and requests the sale detail through ShopApi.getSaleDetail. The
 * success callback fills the header views (title, logo, sale-type badge, tag, order number, pay
 * time, count and formatted payment). It then appends the result's order entries to the list
 * behind the adapter. onCreate calls initRecyclerView before initData, so the list and adapter
 * already exist when the callback uses them.
 */
package com.ixtevan.im.activity.onlineshop;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DecimalFormatUtils;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.onlineshop.adpater.ShopOrderDetailAdapter;
import com.ixtevan.im.activity.onlineshop.view.ShopManageSpacesItemDecoration;
import com.ixtevan.imui.utils.DisplayUtil;
import com.ixtevan.tt.retrofit.model.shop.ShopOrderDetailBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopOrderDetailActivity extends BaseActivity {

    @BindView(com.ixtevan.imsdk.R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_sale_type)
    ImageView ivSaleType;
    @BindView(R.id.iv_logo)
    ImageView tvLogo;
    @BindView(R.id.iv_tag)
    ImageView ivTag;
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.tv_order_count)
    TextView mTvOrderCount;
    @BindView(R.id.tv_order_price)
    TextView mTvOrderPrice;
    @BindView(com.ixtevan.imsdk.R.id.recyclerView)
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Starts empty and is handed to the adapter; onSuccess appends the fetched order entries to it
     * and then notifies mAdapter.
     */
    private List<ShopOrderDetailBean.ShopOrderDetailResult.OrderInfo> mOrderInfoList;
    private ShopOrderDetailAdapter mAdapter;


    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_shop_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("订单详情");
        initRecyclerView();
        initData();
    }

    private void initRecyclerView() {
        mOrderInfoList=new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new ShopOrderDetailAdapter(this, mOrderInfoList);
        // Puts a 12 dp gap between order rows, converted to pixels for the current screen.
        mRecyclerView.addItemDecoration(new ShopManageSpacesItemDecoration(DisplayUtil.dp2px(mContext, 12)));
        // Attaches the adapter to mRecyclerView, so the rows come from mOrderInfoList from now on.
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    private void initData() {
        // If the intent has no uuid extra this is null, and that null is still put into the
        // request map and sent.
        String uuid = getIntent().getStringExtra("uuid");
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        ShopApi.getSaleDetail(map, new DefaultObserver<ShopOrderDetailBean>() {
            @Override
            public void onSuccess(ShopOrderDetailBean shopOrderDetailBean) {
                ShopOrderDetailBean.ShopOrderDetailResult result = shopOrderDetailBean.getResult();
                mTvTitle.setText(result.getTitle());
                GlideUtils.loadAllImage(result.getEcommerce_logo(), tvLogo);
                // Only sale type 1 gets the sell badge; any other value, 0 included, gets the
                // retreat badge.
                if (result.getSale_type() == 1) {
                    ivSaleType.setBackgroundResource(R.drawable.item_search_order_sell);
                } else {
                    ivSaleType.setBackgroundResource(R.drawable.item_search_order_retreat);
                }
                // GONE hides the tag and also frees its space in the layout, unlike INVISIBLE.
                if (result.isFlag()) {
                    ivTag.setVisibility(View.VISIBLE);
                } else {
                    ivTag.setVisibility(View.GONE);
                }
                mTvOrderNum.setText(result.getTid());
                mTvOrderTime.setText(result.getPay_time());
                // String.valueOf keeps a numeric count from reaching setText(int), which would
                // read an int as a string resource id.
                mTvOrderCount.setText(String.valueOf(result.getSale_count()));
                // The payment is turned into text for DecimalFormatUtils.changeF2Y, and the
                // currency character is appended to its output before display.
                String payment = DecimalFormatUtils.changeF2Y(String.valueOf(result.getPayment()), true);
                mTvOrderPrice.setText(payment + "元");
                // This appends rather than replaces, so the list holds a single response's entries
                // because onCreate runs initData once.
                mOrderInfoList.addAll(result.getOrder());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
