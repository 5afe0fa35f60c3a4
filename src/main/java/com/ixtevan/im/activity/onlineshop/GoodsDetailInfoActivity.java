/*
 * Shows one product's details followed by its paged SKU list in a single RecyclerView. onCreate
 * reads the goods id from the launching intent, wires the adapter, then fetches the goods info.
 * The first SKU page is requested only after that fetch succeeds, so the goods info entity sits at
 * position 0 and SKU entities are appended after it. Scrolling to the end advances page and asks
 * for the next SKU page, and each response decides whether more loading stays allowed.
 */
package com.ixtevan.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.fragment.onlineshop.adapter.GoodsDetailInfoAdapter;
import com.ixtevan.tt.retrofit.model.shop.GoodInfoBean;
import com.ixtevan.tt.retrofit.model.shop.SkuListBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDetailInfoActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    private List<MultiItemEntity> multiItemEntityList = new ArrayList<>();
    private GoodsDetailInfoAdapter goodsDetailInfoAdapter;

    /**
     * Set from the "goodId" extra in onCreate, then sent as "id" for the goods info and as
     * "spu_id" for every SKU page.
     */
    private String goodId;
    /**
     * Page size sent with each SKU request; a response shorter than this is treated as the last
     * page.
     */
    private int size = 10;
    /**
     * 1-based SKU page, raised before each load-more request and lowered again if that page fails,
     * so the next scroll retries the same page.
     */
    private int page = 1;

    /**
     * onCreate reads the id back under the same "goodId" key, so callers must supply it here.
     */
    public static void open(Context context, String id) {
        Intent intent = new Intent(context, GoodsDetailInfoActivity.class);
        intent.putExtra("goodId", id);
        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_goods_detail_info;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    public void statusBar() {
        ImmersionBar.with(this)
                .reset()
                .statusBarColor(com.ixtevan.tt.R.color.white)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .init();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("商品详情");
        goodId = getIntent().getStringExtra("goodId");
        initView();
        getData();
    }

    private void initView() {
        goodsDetailInfoAdapter = new GoodsDetailInfoAdapter(multiItemEntityList);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        goodsDetailInfoAdapter.bindToRecyclerView(recycler);
        //解决item数量小于一页时出现loadmore 的问题
        goodsDetailInfoAdapter.disableLoadMoreIfNotFullPage();
        goodsDetailInfoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getSkuList();
            }
        }, recycler);
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", goodId);
        ShopApi.getGoodsInfo(params, new DefaultObserver<GoodInfoBean>() {

            @Override
            public void onFail(int code, String message) {
            }

            @Override
            public void onSuccess(GoodInfoBean bean) {
                // Only a non-null bean with a non-null result adds the header item and triggers
                // the SKU request; otherwise the list stays empty.
                if (bean != null) {
                    if (bean.getResult() != null) {
                        multiItemEntityList.add(bean.getResult());
                        goodsDetailInfoAdapter.notifyItemChanged(0);
                        //请求规格信息
                        getSkuList();
                    }
                }

            }
        });
    }

    private void getSkuList() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("size", size);
        params.put("spu_id", goodId);
        ShopApi.getSkuList(params, new DefaultObserver<SkuListBean>() {

            @Override
            public void onFail(int code, String message) {
                // Only load-more failures roll back; a failed first page leaves page at 1 and
                // changes nothing on screen.
                if (page > 1) {
                    page--;
                    goodsDetailInfoAdapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(SkuListBean bean) {
                if (bean != null && bean.getResult() != null) {
                    // With size 10, a page of 7 items ends loading, while a full page of 10 keeps
                    // load-more on so the next scroll asks for page 2.
                    if (bean.getResult().isEmpty() || bean.getResult().size() < size) {
                        goodsDetailInfoAdapter.loadMoreEnd(false);
                    } else {
                        goodsDetailInfoAdapter.loadMoreComplete();
                    }
                    multiItemEntityList.addAll(bean.getResult());
                    goodsDetailInfoAdapter.notifyDataSetChanged();
                } else {
                    // A missing result is handled like a final page.
                    goodsDetailInfoAdapter.loadMoreEnd(false);
                    goodsDetailInfoAdapter.notifyDataSetChanged();
                }

            }
        });
    }
}
