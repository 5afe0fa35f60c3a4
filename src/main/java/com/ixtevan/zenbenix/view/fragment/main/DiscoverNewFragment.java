/*
 * Shows the discover page: a header with four category covers plus circle and flash entries, above
 * a vertical list of top articles. Loading is a chain: get_category stores the categories in
 * mCategoryBean, and only when that succeeds does it request the top ten articles, which go to
 * setAdapter. setAdapter may build the header from mCategoryBean, so this order must hold.
 * Pull-to-refresh restarts the whole chain. A failure at either step is ignored, and the list
 * stays as it was.
 */
package com.ixtevan.zenbenix.view.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.discover.ArticleActivity;
import com.ixtevan.zenbenix.view.activity.discover.FlashActivity;
import com.ixtevan.zenbenix.view.activity.task.SearchTaskActivity;
import com.ixtevan.zenbenix.view.activity.zone.DynamicMainActivity;
import com.ixtevan.zenbenix.view.activity.zone.ZoneFirstActivity;
import com.ixtevan.zenbenix.view.adapter.main.DiscoverNewAdapter;
import com.ixtevan.zenbenix.view.adapter.main.EasyHeaderFooterAdapter;
import com.ixtevan.tt.retrofit.model.find.ZoneUseBean;
import com.ixtevan.tt.retrofit.model.zaime.CategoryBean;
import com.ixtevan.tt.retrofit.model.zaime.DiscoverTop10Bean;
import com.ixtevan.tt.retrofit.net.api.find.FindApi;
import com.ixtevan.tt.retrofit.net.api.zaime.ZaiMeApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoverNewFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.layout_app_bar)
    AppBarLayout layoutAppBar;
    @BindView(R.id.toolbar_search)
    ImageView search_img;
    private DiscoverNewAdapter mAdapter;
    private EasyHeaderFooterAdapter headerFooterAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private CategoryBean mCategoryBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment framework attaches the returned view to the
        // container.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_discover_new, null);
        ButterKnife.bind(this, rootView);
        initView();
        initListener();
       // Started after initView, so the layout manager is set and the views are bound before any
       // reply reaches mRecyclerView.
       get_category();
        return rootView;
    }

    private void initListener() {
        // Pull-to-refresh only while the app bar is fully expanded
        layoutAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                mSwipeRefreshLayout.setEnabled(verticalOffset >= 0);
            }
        });

    }

    private void initView() {
        search_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), SearchTaskActivity.class));
            }
        });
        mCollapsingToolbar.setTitle("发现");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The pull-to-refresh spinner uses the app's R.color.lan color.
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.lan));
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
    }

    private void get_category() {
        ZaiMeApi.get_article_category(new DefaultObserver<CategoryBean>() {
            @Override
            public void onSuccess(CategoryBean bean) {
                // Stored before the article request, so setRecyclerHeader (reached through
                // setAdapter) reads the categories from this reply.
                mCategoryBean=bean;
                get_article_top10();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    private void get_article_top10() {
        ZaiMeApi.get_article_top10(new DefaultObserver<DiscoverTop10Bean>() {
            @Override
            public void onSuccess(DiscoverTop10Bean bean) {
                // A null reply is ignored; otherwise its data list goes straight to setAdapter.
                if (bean!=null){
                    setAdapter(bean.getData());
                }

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }


    @Override
    public void onRefresh() {
        // The spinner is hidden at once; the list changes only after both chained requests
        // succeed.
        mSwipeRefreshLayout.setRefreshing(false);
        get_category();
    }

    /**
     * The RecyclerView holds the EasyHeaderFooterAdapter wrapper, not mAdapter, so getAdapter()
     * here returns the wrapper. mAdapter supplies only the article rows inside it.
     */
    public void setAdapter(List<DiscoverTop10Bean.DataBean> datas) {
        if (mRecyclerView == null) {
            return;
        }
        // The header is built together with the first adapter, and again when a recreated view's
        // list has no adapter, from the categories held at that moment. Later refreshes replace the
        // articles but keep the header's covers and click targets.
        if (mAdapter == null || mRecyclerView.getAdapter() == null) {
            mAdapter = new DiscoverNewAdapter(getActivity(),datas);
            setRecyclerHeader(mCategoryBean);
        } else {
            // Returns when the adapter's first item is null and the new list is empty. For
            // example, an adapter showing ten articles that gets an empty list still goes through
            // setmDatas.
            if (mAdapter.getItem(0) == null && datas.size() == 0) return;
            // Only the inner adapter's data changes, so the wrapper and its header view stay
            // attached.
            mAdapter.setmDatas(datas);
        }
    }

    /**
     * Each call wraps the current mAdapter in a new header adapter, inflates a new header view,
     * wires it up from mBean, and installs the wrapper on the list. mBean must be non-null, which
     * the chain from get_category ensures.
     */
    private void setRecyclerHeader(CategoryBean mBean) {
        headerFooterAdapter = new EasyHeaderFooterAdapter(mAdapter);
        headerFooterAdapter.removeHeader();
        View headerView = ContextUtils.inflate(getActivity(), R.layout.layout_discover_new_header);
        ImageView img_discovery_a = headerView.findViewById(R.id.img_discovery_a);
        ImageView img_discovery_b = headerView.findViewById(R.id.img_discovery_b);
        ImageView img_discovery_c = headerView.findViewById(R.id.img_discovery_c);
        ImageView img_discovery_d = headerView.findViewById(R.id.img_discovery_d);
        TextView text_discover_circle=headerView.findViewById(R.id.text_discover_circle);
        TextView text_discover_flash=headerView.findViewById(R.id.text_discover_flash);
        // Covers and article links are set only when there are at least four categories, and only
        // the first four are used. With three or fewer, the four images get no cover from here and
        // no click handler.
        if (mBean.getData().size()>=4){
            GlideUtils.loadImageFillet(mBean.getData().get(0).getApp_cover(),img_discovery_a);
            GlideUtils.loadImageFillet(mBean.getData().get(1).getApp_cover(),img_discovery_b);
            GlideUtils.loadImageFillet(mBean.getData().get(2).getApp_cover(),img_discovery_c);
            GlideUtils.loadImageFillet(mBean.getData().get(3).getApp_cover(),img_discovery_d);
            img_discovery_a.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the article for category 0, passing its uuid and cover as the "uuid"
                    // and "cover" extras; the other three images do the same for categories 1 to
                    // 3.
                    startActivity(new Intent(getActivity(), ArticleActivity.class)
                            .putExtra("uuid",mBean.getData().get(0).getUuid())
                            .putExtra("cover",mBean.getData().get(0).getApp_cover()));
                }
            });
            img_discovery_b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), ArticleActivity.class)
                            .putExtra("uuid",mBean.getData().get(1).getUuid())
                            .putExtra("cover",mBean.getData().get(1).getApp_cover()));
                }
            });
            img_discovery_c.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), ArticleActivity.class)
                            .putExtra("uuid",mBean.getData().get(2).getUuid())
                            .putExtra("cover",mBean.getData().get(2).getApp_cover()));
                }
            });
            img_discovery_d.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), ArticleActivity.class)
                            .putExtra("uuid",mBean.getData().get(3).getUuid())
                            .putExtra("cover",mBean.getData().get(3).getApp_cover()));
                }
            });
        }
        text_discover_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no stored session token, DynamicMainActivity opens directly. With a token,
                // get_zone_use decides: a non-empty data list opens DynamicMainActivity, while a
                // null or empty one opens ZoneFirstActivity.
                String session_token = SharedPreferencesUtil.instance().getSession_token();
                if (TextUtils.isEmpty(session_token)){
                    startActivity(new Intent(getActivity(), DynamicMainActivity.class));
                }else {
                    Map<String, String> param = new HashMap<>();
                    param.put("session_token", session_token);
                    FindApi.get_zone_use(param, new DefaultObserver<ZoneUseBean>() {
                        @Override
                        public void onSuccess(ZoneUseBean response) {
                            if (response.getData()!=null&&response.getData().size()!=0){
                                startActivity(new Intent(getActivity(), DynamicMainActivity.class));
                            }else {
                                startActivity(new Intent(getActivity(), ZoneFirstActivity.class));
                            }
                        }

                        @Override
                        public void onFail(int code, String msg) {

                        }
                    });
                }

            }
        });
        text_discover_flash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),FlashActivity.class));
            }
        });
        // The header is set on the wrapper before the wrapper is attached to the list.
        headerFooterAdapter.setHeader(headerView);
        // Tells the RecyclerView that changes to the adapter's contents do not change its own
        // size.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(headerFooterAdapter);
    }

    public void gotoTop() {
        // Animates the scroll, unlike the instant jump in DiscoverFragment; does nothing before
        // the view is bound.
        if (mRecyclerView != null)
            mRecyclerView.smoothScrollToPosition(0);
    }


}
